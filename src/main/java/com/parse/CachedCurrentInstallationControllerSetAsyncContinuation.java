/*
 * Continuation that passes the finished task, with the installation captured at construction, to a
 * setAsync helper on the captured CachedCurrentInstallationController instance.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class CachedCurrentInstallationControllerSetAsyncContinuation implements Continuation {
    public final CachedCurrentInstallationController controller;
    public final ParseInstallation installation;

    public CachedCurrentInstallationControllerSetAsyncContinuation(CachedCurrentInstallationController cachedCurrentInstallationController, ParseInstallation parseInstallation) {
        this.controller = cachedCurrentInstallationController;
        this.installation = parseInstallation;
    }

    @Override
    public final Object then(Task task) {
        this.controller._lambda$setAsync$1$CachedCurrentInstallationController(this.installation, task);
        // Yields the incoming task itself as this step's result, so any value the helper produces
        // is not passed along.
        return task;
    }
}
