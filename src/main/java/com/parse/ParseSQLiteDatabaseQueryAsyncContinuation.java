/*
 * Stateless continuation that forwards each finished task to ParseSQLiteDatabase's static
 * queryAsync helper and yields that incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseQueryAsyncContinuation implements Continuation {
    /**
     * A single instance is reused because nothing is captured.
     */
    public static final ParseSQLiteDatabaseQueryAsyncContinuation INSTANCE = new ParseSQLiteDatabaseQueryAsyncContinuation();

    private ParseSQLiteDatabaseQueryAsyncContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseSQLiteDatabase._lambda$queryAsync$16(task);
        return task;
    }
}
