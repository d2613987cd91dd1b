/*
 * Stateless continuation that forwards each finished task to ParseSQLiteDatabase's static
 * insertWithOnConflict helper and yields that incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseSQLiteDatabaseInsertWithOnConflictContinuation implements Continuation {
    /**
     * One instance is reused because nothing is captured, and the private constructor stops
     * outside code from making more.
     */
    public static final ParseSQLiteDatabaseInsertWithOnConflictContinuation INSTANCE = new ParseSQLiteDatabaseInsertWithOnConflictContinuation();

    private ParseSQLiteDatabaseInsertWithOnConflictContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseSQLiteDatabase._lambda$insertWithOnConflict$18(task);
        return task;
    }
}
