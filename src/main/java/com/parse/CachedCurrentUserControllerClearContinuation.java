/*
 * Stateless continuation that forwards each finished task to CachedCurrentUserController's static
 * setAsync helper and yields null.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class CachedCurrentUserControllerClearContinuation implements Continuation {
    /**
     * A single instance is reused because nothing is captured, and the private constructor stops
     * outside code from making more.
     */
    public static final CachedCurrentUserControllerClearContinuation INSTANCE = new CachedCurrentUserControllerClearContinuation();

    private CachedCurrentUserControllerClearContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        CachedCurrentUserController._lambda$setAsync$0(task);
        return null;
    }
}
