/*
 * Continuation that hands the captured list, a task captured at construction and the finished
 * task, in that order, to ParseObject's static enqueueForAll helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class ParseObjectEnqueueAllListContinuation implements Continuation {
    public final List list;
    public final Task capturedTask;

    public ParseObjectEnqueueAllListContinuation(List list, Task task) {
        this.list = list;
        this.capturedTask = task;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Task task2 = this.capturedTask;
        ParseObject._lambda$enqueueForAll$0(this.list, task2, task);
        // Yields the captured task, not the incoming one.
        return task2;
    }
}
