/*
 * Continuation that hands the captured int, the captured list and the finished task, in that
 * order, to ParseRESTObjectBatchCommand's static executeBatch helper. It then always yields null.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class ParseRESTObjectBatchContinuation implements Continuation {
    public final int size;
    public final List list;

    public ParseRESTObjectBatchContinuation(int size, List list) {
        this.size = size;
        this.list = list;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseRESTObjectBatchCommand._lambda$executeBatch$0(this.size, this.list, task);
        return null;
    }
}
