/*
 * Continuation that gives the captured AtomicBoolean and the finished task to a second static
 * deepSaveAsync helper of ParseObject. It yields null afterwards.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ParseObjectDeepSaveResultContinuation implements Continuation {
    /**
     * Only the reference is stored, so every holder of this AtomicBoolean sees the same flag
     * object.
     */
    public final AtomicBoolean flag;

    public ParseObjectDeepSaveResultContinuation(AtomicBoolean atomicBoolean) {
        this.flag = atomicBoolean;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseObject._lambda$deepSaveAsync$8(this.flag, task);
        return null;
    }
}
