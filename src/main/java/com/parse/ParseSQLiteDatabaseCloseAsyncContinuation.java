/*
 * Stateless continuation that forwards each finished task to ParseSQLiteDatabase's static
 * closeAsync helper and yields that incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseCloseAsyncContinuation implements Continuation {
    /**
     * A single instance is reused because nothing is captured.
     */
    public static final ParseSQLiteDatabaseCloseAsyncContinuation INSTANCE = new ParseSQLiteDatabaseCloseAsyncContinuation();

    private ParseSQLiteDatabaseCloseAsyncContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseSQLiteDatabase._lambda$closeAsync$13(task);
        return task;
    }
}
