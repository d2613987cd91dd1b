/*
 * Continuation that hands the captured boolean and the finished task to ParseObject's static
 * handleSaveEventuallyResultAsync helper. It then yields the incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseObjectSaveEventuallyContinuation implements Continuation {
    public final boolean flag;

    public ParseObjectSaveEventuallyContinuation(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseObject._lambda$handleSaveEventuallyResultAsync$40(this.flag, task);
        return task;
    }
}
