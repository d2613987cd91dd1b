/*
 * Stateless continuation that forwards each finished task to Parse's static initialize helper and
 * yields null.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseInitializeContinuation implements Continuation {
    /**
     * Reused everywhere because nothing is captured, and the private constructor stops outside
     * code from making more.
     */
    public static final ParseInitializeContinuation INSTANCE = new ParseInitializeContinuation();

    private ParseInitializeContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        Parse._lambda$initialize$1(task);
        return null;
    }
}
