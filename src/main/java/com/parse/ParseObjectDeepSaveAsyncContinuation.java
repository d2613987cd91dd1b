/*
 * Continuation that hands the captured AtomicBoolean and the finished task to ParseObject's static
 * deepSaveAsync helper, then always yields null.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ParseObjectDeepSaveAsyncContinuation implements Continuation {
    /**
     * Held by reference, so the caller and this continuation share one AtomicBoolean object.
     */
    public final AtomicBoolean flag;

    public ParseObjectDeepSaveAsyncContinuation(AtomicBoolean atomicBoolean) {
        this.flag = atomicBoolean;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseObject._lambda$deepSaveAsync$7(this.flag, task);
        return null;
    }
}
