/*
 * Stateless continuation that forwards each finished task to ParseSQLiteDatabase's static
 * rawQueryAsync helper and yields that incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseRawQueryAsyncContinuation implements Continuation {
    /**
     * A single instance is reused because no state is captured.
     */
    public static final ParseSQLiteDatabaseRawQueryAsyncContinuation INSTANCE = new ParseSQLiteDatabaseRawQueryAsyncContinuation();

    private ParseSQLiteDatabaseRawQueryAsyncContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseSQLiteDatabase._lambda$rawQueryAsync$27(task);
        return task;
    }
}
