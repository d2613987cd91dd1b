/*
 * Continuation that hands a task captured at construction plus the finished task to TaskQueue's
 * static waitFor helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class TaskQueueWaitForContinuation implements Continuation {
    public final Task capturedTask;

    public TaskQueueWaitForContinuation(Task task) {
        this.capturedTask = task;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Task task2 = this.capturedTask;
        TaskQueue._lambda$waitFor$0(task2, task);
        // Yields the captured task, not the incoming one.
        return task2;
    }
}
