/*
 * Stateless continuation that forwards each finished task to ParseObject's static
 * handleDeleteEventuallyResultAsync helper, then yields that incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseObjectDeleteEventuallyContinuation implements Continuation {
    /**
     * A single instance is reused because nothing is captured.
     */
    public static final ParseObjectDeleteEventuallyContinuation INSTANCE = new ParseObjectDeleteEventuallyContinuation();

    private ParseObjectDeleteEventuallyContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseObject._lambda$handleDeleteEventuallyResultAsync$42(task);
        return task;
    }
}
