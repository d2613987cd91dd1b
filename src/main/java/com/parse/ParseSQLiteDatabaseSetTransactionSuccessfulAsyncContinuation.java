/*
 * Stateless continuation that forwards each finished task to ParseSQLiteDatabase's static
 * setTransactionSuccessfulAsync helper, then yields that incoming task unchanged rather than any
 * helper result.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseSetTransactionSuccessfulAsyncContinuation implements Continuation {
    /**
     * One instance is reused because nothing is captured, and the private constructor stops
     * outside code from making more.
     */
    public static final ParseSQLiteDatabaseSetTransactionSuccessfulAsyncContinuation INSTANCE = new ParseSQLiteDatabaseSetTransactionSuccessfulAsyncContinuation();

    private ParseSQLiteDatabaseSetTransactionSuccessfulAsyncContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseSQLiteDatabase._lambda$setTransactionSuccessfulAsync$9(task);
        return task;
    }
}
