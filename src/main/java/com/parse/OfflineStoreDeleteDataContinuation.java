/*
 * Continuation that hands the captured database and the finished task to OfflineStore's static
 * deleteDataForObjectAsync helper. It then yields the incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineStoreDeleteDataContinuation implements Continuation {
    public final ParseSQLiteDatabase database;

    public OfflineStoreDeleteDataContinuation(ParseSQLiteDatabase parseSQLiteDatabase) {
        this.database = parseSQLiteDatabase;
    }

    @Override
    public final Object then(Task task) throws Exception {
        OfflineStore._lambda$deleteDataForObjectAsync$39(this.database, task);
        return task;
    }
}
