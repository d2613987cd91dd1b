/*
 * Stateless continuation that forwards each finished task to ParseSQLiteDatabase's static
 * updateAsync helper and yields that incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseUpdateAsyncContinuation implements Continuation {
    /**
     * A single instance is reused because nothing is captured.
     */
    public static final ParseSQLiteDatabaseUpdateAsyncContinuation INSTANCE = new ParseSQLiteDatabaseUpdateAsyncContinuation();

    private ParseSQLiteDatabaseUpdateAsyncContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseSQLiteDatabase._lambda$updateAsync$22(task);
        return task;
    }
}
