/*
 * Continuation that hands the captured database and the finished task to OfflineStore's static
 * runWithManagedConnection helper. It then yields the incoming task unchanged rather than any
 * helper result.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineStoreManagedConnectionContinuation implements Continuation {
    public final ParseSQLiteDatabase database;

    public OfflineStoreManagedConnectionContinuation(ParseSQLiteDatabase parseSQLiteDatabase) {
        this.database = parseSQLiteDatabase;
    }

    @Override
    public final Object then(Task task) throws Exception {
        OfflineStore._lambda$runWithManagedConnection$62(this.database, task);
        return task;
    }
}
