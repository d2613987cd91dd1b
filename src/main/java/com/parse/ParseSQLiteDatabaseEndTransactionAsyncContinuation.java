/*
 * Stateless continuation that forwards each finished task to ParseSQLiteDatabase's static
 * endTransactionAsync helper and yields that incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseEndTransactionAsyncContinuation implements Continuation {
    /**
     * One instance is reused, and the private constructor stops outside code from making more.
     */
    public static final ParseSQLiteDatabaseEndTransactionAsyncContinuation INSTANCE = new ParseSQLiteDatabaseEndTransactionAsyncContinuation();

    private ParseSQLiteDatabaseEndTransactionAsyncContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseSQLiteDatabase._lambda$endTransactionAsync$11(task);
        return task;
    }
}
