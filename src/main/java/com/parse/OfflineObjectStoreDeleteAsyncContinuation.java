/*
 * Continuation that passes a task captured at construction, plus the finished task, to
 * OfflineObjectStore's static deleteAsync helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineObjectStoreDeleteAsyncContinuation implements Continuation {
    public final Task capturedTask;

    public OfflineObjectStoreDeleteAsyncContinuation(Task task) {
        this.capturedTask = task;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Task task2 = this.capturedTask;
        OfflineObjectStore._lambda$deleteAsync$6(task2, task);
        // Yields the captured task, not the one passed in.
        return task2;
    }
}
