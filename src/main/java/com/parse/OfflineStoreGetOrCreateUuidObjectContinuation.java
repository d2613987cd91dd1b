/*
 * Continuation that hands the captured object and the finished task to OfflineStore's static
 * getOrCreateUUIDAsync helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineStoreGetOrCreateUuidObjectContinuation implements Continuation {
    public final ParseObject object;

    public OfflineStoreGetOrCreateUuidObjectContinuation(ParseObject parseObject) {
        this.object = parseObject;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseObject parseObject = this.object;
        OfflineStore._lambda$getOrCreateUUIDAsync$0(parseObject, task);
        // Yields the captured object itself, not the helper's result.
        return parseObject;
    }
}
