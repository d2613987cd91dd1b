/*
 * Continuation that hands the captured database and the finished task to OfflineStore's static
 * updateDataForObjectAsync helper. It then yields the incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineStoreUpdateDataContinuation implements Continuation {
    public final ParseSQLiteDatabase database;

    public OfflineStoreUpdateDataContinuation(ParseSQLiteDatabase parseSQLiteDatabase) {
        this.database = parseSQLiteDatabase;
    }

    @Override
    public final Object then(Task task) throws Exception {
        OfflineStore._lambda$updateDataForObjectAsync$32(this.database, task);
        return task;
    }
}
