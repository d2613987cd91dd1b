/*
 * Stateless continuation that forwards each finished task to ParseSQLiteDatabase's static
 * beginTransactionAsync helper, then yields that incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseBeginTransactionAsyncContinuation implements Continuation {
    /**
     * One instance is reused because nothing is captured, and the private constructor stops
     * outside code from making more.
     */
    public static final ParseSQLiteDatabaseBeginTransactionAsyncContinuation INSTANCE = new ParseSQLiteDatabaseBeginTransactionAsyncContinuation();

    private ParseSQLiteDatabaseBeginTransactionAsyncContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseSQLiteDatabase._lambda$beginTransactionAsync$7(task);
        return task;
    }
}
