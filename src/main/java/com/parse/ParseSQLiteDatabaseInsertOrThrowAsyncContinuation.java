/*
 * Stateless continuation that forwards each finished task to ParseSQLiteDatabase's static
 * insertOrThrowAsync helper and yields that incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseInsertOrThrowAsyncContinuation implements Continuation {
    /**
     * One instance is reused, and the private constructor stops outside code from making more.
     */
    public static final ParseSQLiteDatabaseInsertOrThrowAsyncContinuation INSTANCE = new ParseSQLiteDatabaseInsertOrThrowAsyncContinuation();

    private ParseSQLiteDatabaseInsertOrThrowAsyncContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseSQLiteDatabase._lambda$insertOrThrowAsync$20(task);
        return task;
    }
}
