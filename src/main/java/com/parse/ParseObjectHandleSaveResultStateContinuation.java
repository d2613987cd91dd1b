/*
 * Continuation that hands the captured state and operation set, plus the finished task, to a
 * handleSaveResultAsync helper on the captured ParseObject instance.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseObjectHandleSaveResultStateContinuation implements Continuation {
    public final ParseObject object;
    /**
     * Captured at construction and passed to the helper as its first argument, ahead of the
     * operation set.
     */
    public final ParseObject.State state;
    public final ParseOperationSet operationSet;

    public ParseObjectHandleSaveResultStateContinuation(ParseObject parseObject, ParseObject.State state, ParseOperationSet parseOperationSet) {
        this.object = parseObject;
        this.state = state;
        this.operationSet = parseOperationSet;
    }

    @Override
    public final Object then(Task task) {
        this.object._lambda$handleSaveResultAsync$27$ParseObject(this.state, this.operationSet, task);
        // Always yields null, whatever the helper returns.
        return null;
    }
}
