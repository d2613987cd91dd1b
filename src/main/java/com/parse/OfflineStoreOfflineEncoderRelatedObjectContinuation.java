/*
 * Continuation that hands the captured JSON object and the finished task to the static
 * encodeRelatedObject helper of OfflineStore.OfflineEncoder. It always yields null, whatever that
 * helper returns.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import org.json.JSONObject;

public final class OfflineStoreOfflineEncoderRelatedObjectContinuation implements Continuation {
    public final JSONObject json;

    public OfflineStoreOfflineEncoderRelatedObjectContinuation(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    @Override
    public final Object then(Task task) throws Exception {
        OfflineStore.OfflineEncoder._lambda$encodeRelatedObject$1(this.json, task);
        return null;
    }
}
