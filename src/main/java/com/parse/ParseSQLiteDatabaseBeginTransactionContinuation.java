/*
 * Continuation that hands the finished task to a beginTransactionAsync helper on the captured
 * ParseSQLiteDatabase instance. It then yields that incoming task unchanged rather than any helper
 * result.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseBeginTransactionContinuation implements Continuation {
    public final ParseSQLiteDatabase database;

    public ParseSQLiteDatabaseBeginTransactionContinuation(ParseSQLiteDatabase parseSQLiteDatabase) {
        this.database = parseSQLiteDatabase;
    }

    @Override
    public final Object then(Task task) {
        this.database._lambda$beginTransactionAsync$6$ParseSQLiteDatabase(task);
        return task;
    }
}
