/*
 * Continuation that hands the captured list and the finished task to an unpinAsync helper on the
 * captured OfflineStore instance.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class OfflineStoreUnpinContinuation implements Continuation {
    public final OfflineStore store;
    public final List list;

    public OfflineStoreUnpinContinuation(OfflineStore offlineStore, List list) {
        this.store = offlineStore;
        this.list = list;
    }

    @Override
    public final Object then(Task task) {
        this.store._lambda$unpinAsync$29$OfflineStore(this.list, task);
        // Always yields null and drops any helper result.
        return null;
    }
}
