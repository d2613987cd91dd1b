/*
 * Continuation that hands the finished task to a setTransactionSuccessfulAsync helper on the
 * captured ParseSQLiteDatabase instance. It then yields that incoming task unchanged rather than
 * any helper result.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseSetTransactionSuccessfulContinuation implements Continuation {
    public final ParseSQLiteDatabase database;

    public ParseSQLiteDatabaseSetTransactionSuccessfulContinuation(ParseSQLiteDatabase parseSQLiteDatabase) {
        this.database = parseSQLiteDatabase;
    }

    @Override
    public final Object then(Task task) {
        this.database._lambda$setTransactionSuccessfulAsync$8$ParseSQLiteDatabase(task);
        return task;
    }
}
