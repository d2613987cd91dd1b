/*
 * Continuation that hands the captured object and the finished task to a deleteDataForObjectAsync
 * helper on the captured OfflineStore instance.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineStoreDeleteDataObjectContinuation implements Continuation {
    public final OfflineStore store;
    public final ParseObject object;

    public OfflineStoreDeleteDataObjectContinuation(OfflineStore offlineStore, ParseObject parseObject) {
        this.store = offlineStore;
        this.object = parseObject;
    }

    @Override
    public final Object then(Task task) {
        this.store._lambda$deleteDataForObjectAsync$49$OfflineStore(this.object, task);
        // Yields the incoming task, not the helper's result.
        return task;
    }
}
