/*
 * Continuation that hands the finished task to an endTransactionAsync helper on the captured
 * ParseSQLiteDatabase instance. It yields null rather than the incoming task, so later steps see
 * no value.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseEndTransactionContinuation implements Continuation {
    public final ParseSQLiteDatabase database;

    public ParseSQLiteDatabaseEndTransactionContinuation(ParseSQLiteDatabase parseSQLiteDatabase) {
        this.database = parseSQLiteDatabase;
    }

    @Override
    public final Object then(Task task) {
        this.database._lambda$endTransactionAsync$10$ParseSQLiteDatabase(task);
        return null;
    }
}
