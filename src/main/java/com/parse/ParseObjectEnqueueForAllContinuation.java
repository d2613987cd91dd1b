/*
 * Continuation that hands the captured completion source and the finished task to ParseObject's
 * static enqueueForAll helper, then always yields null.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class ParseObjectEnqueueForAllContinuation implements Continuation {
    /**
     * This is the same source object the caller holds, stored by reference.
     */
    public final TaskCompletionSource source;

    public ParseObjectEnqueueForAllContinuation(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseObject._lambda$enqueueForAll$1(this.source, task);
        return null;
    }
}
