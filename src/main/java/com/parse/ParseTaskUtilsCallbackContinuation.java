/*
 * Continuation that hands the captured boolean, completion source and ParseCallback2 callback,
 * plus the finished task, in that order, to ParseTaskUtils's static callbackOnMainThreadAsync
 * helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class ParseTaskUtilsCallbackContinuation implements Continuation {
    public final boolean flag;
    /**
     * Stored by reference, so it is the same source object the caller created.
     */
    public final TaskCompletionSource source;
    public final ParseCallback2 callback;

    public ParseTaskUtilsCallbackContinuation(boolean flag, TaskCompletionSource taskCompletionSource, ParseCallback2 parseCallback2) {
        this.flag = flag;
        this.source = taskCompletionSource;
        this.callback = parseCallback2;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseTaskUtils._lambda$callbackOnMainThreadAsync$2(this.flag, this.source, this.callback, task);
        // Always yields null, whatever the helper returns.
        return null;
    }
}
