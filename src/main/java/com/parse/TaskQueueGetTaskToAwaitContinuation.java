/*
 * Stateless continuation that forwards each finished task to TaskQueue's static getTaskToAwait
 * helper and always yields null, so the following step sees no value.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class TaskQueueGetTaskToAwaitContinuation implements Continuation {
    public static final TaskQueueGetTaskToAwaitContinuation INSTANCE = new TaskQueueGetTaskToAwaitContinuation();

    private TaskQueueGetTaskToAwaitContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        TaskQueue._lambda$getTaskToAwait$2(task);
        return null;
    }
}
