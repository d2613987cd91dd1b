/*
 * Continuation that hands the captured completion source and the finished task to ParseRequest's
 * static executeAsync helper, then always yields null.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class ParseRequestExecuteContinuation implements Continuation {
    /**
     * This is the same object the caller holds, stored by reference.
     */
    public final TaskCompletionSource source;

    public ParseRequestExecuteContinuation(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseRequest._lambda$executeAsync$2(this.source, task);
        return null;
    }
}
