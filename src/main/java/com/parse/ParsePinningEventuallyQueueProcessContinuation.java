/*
 * Continuation that hands a task captured at construction plus the finished task to
 * ParsePinningEventuallyQueue's static process helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParsePinningEventuallyQueueProcessContinuation implements Continuation {
    public final Task capturedTask;

    public ParsePinningEventuallyQueueProcessContinuation(Task task) {
        this.capturedTask = task;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Task task2 = this.capturedTask;
        ParsePinningEventuallyQueue._lambda$process$18(task2, task);
        // Yields the captured task, not the incoming one.
        return task2;
    }
}
