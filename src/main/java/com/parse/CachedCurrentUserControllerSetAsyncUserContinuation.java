/*
 * Continuation that gives the finished task, with the user captured at construction, to a setAsync
 * helper on the captured CachedCurrentUserController instance.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class CachedCurrentUserControllerSetAsyncUserContinuation implements Continuation {
    public final CachedCurrentUserController controller;
    public final ParseUser user;

    public CachedCurrentUserControllerSetAsyncUserContinuation(CachedCurrentUserController cachedCurrentUserController, ParseUser parseUser) {
        this.controller = cachedCurrentUserController;
        this.user = parseUser;
    }

    @Override
    public final Object then(Task task) {
        this.controller._lambda$setAsync$3$CachedCurrentUserController(this.user, task);
        // Always yields null, so a step chained after this one sees no value from the helper.
        return null;
    }
}
