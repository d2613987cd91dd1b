/*
 * Continuation that hands the captured Capture holder and the finished task to ParseCommandCache's
 * static waitForTaskWithoutLock helper. It then always yields null.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseCommandCacheWaitContinuation implements Continuation {
    public final Capture capture;

    public ParseCommandCacheWaitContinuation(Capture capture) {
        this.capture = capture;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseCommandCache._lambda$waitForTaskWithoutLock$2(this.capture, task);
        return null;
    }
}
