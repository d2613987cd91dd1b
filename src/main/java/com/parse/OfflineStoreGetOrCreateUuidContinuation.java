/*
 * Continuation that hands the captured completion source and UUID string, with the finished task,
 * to OfflineStore's static getOrCreateUUIDAsync helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class OfflineStoreGetOrCreateUuidContinuation implements Continuation {
    public final TaskCompletionSource source;
    public final String uuid;

    public OfflineStoreGetOrCreateUuidContinuation(TaskCompletionSource taskCompletionSource, String str) {
        this.source = taskCompletionSource;
        this.uuid = str;
    }

    @Override
    public final Object then(Task task) throws Exception {
        OfflineStore._lambda$getOrCreateUUIDAsync$1(this.source, this.uuid, task);
        // Always yields null, so nothing from the helper is returned here.
        return null;
    }
}
