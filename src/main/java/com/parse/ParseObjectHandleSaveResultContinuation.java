/*
 * Continuation that hands the finished task to a handleSaveResultAsync helper on the captured
 * ParseObject instance. It always yields null, whatever that helper returns.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseObjectHandleSaveResultContinuation implements Continuation {
    public final ParseObject object;

    public ParseObjectHandleSaveResultContinuation(ParseObject parseObject) {
        this.object = parseObject;
    }

    @Override
    public final Object then(Task task) {
        this.object._lambda$handleSaveResultAsync$29$ParseObject(task);
        return null;
    }
}
