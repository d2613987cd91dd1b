/*
 * Stateless continuation that forwards each finished task to ParseSQLiteDatabase's static
 * deleteAsync helper and yields that incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseDeleteAsyncContinuation implements Continuation {
    /**
     * A single instance is reused because no state is captured.
     */
    public static final ParseSQLiteDatabaseDeleteAsyncContinuation INSTANCE = new ParseSQLiteDatabaseDeleteAsyncContinuation();

    private ParseSQLiteDatabaseDeleteAsyncContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseSQLiteDatabase._lambda$deleteAsync$24(task);
        return task;
    }
}
