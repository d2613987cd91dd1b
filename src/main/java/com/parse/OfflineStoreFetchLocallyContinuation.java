/*
 * Continuation that hands the captured object, JSON and map, plus the finished task, to
 * OfflineStore's static fetchLocallyAsync helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.Map;

import org.json.JSONObject;

public final class OfflineStoreFetchLocallyContinuation implements Continuation {
    public final ParseObject object;
    public final JSONObject json;
    public final Map map;

    public OfflineStoreFetchLocallyContinuation(ParseObject parseObject, JSONObject jSONObject, Map map) {
        this.object = parseObject;
        this.json = jSONObject;
        this.map = map;
    }

    @Override
    public final Object then(Task task) throws Exception {
        OfflineStore._lambda$fetchLocallyAsync$15(this.object, this.json, this.map, task);
        // Always yields null, so nothing from the helper is passed to a following step.
        return null;
    }
}
