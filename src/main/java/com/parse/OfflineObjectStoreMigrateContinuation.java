/*
 * Continuation that passes the captured object and the finished task to OfflineObjectStore's
 * static migrate helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineObjectStoreMigrateContinuation implements Continuation {
    public final ParseObject object;

    public OfflineObjectStoreMigrateContinuation(ParseObject parseObject) {
        this.object = parseObject;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseObject parseObject = this.object;
        OfflineObjectStore._lambda$migrate$0(parseObject, task);
        // Yields the captured object itself, whatever the helper returns.
        return parseObject;
    }
}
