/*
 * Continuation that hands the captured list and the finished task to OfflineStore's static
 * findAsync helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class OfflineStoreFindAsyncListContinuation implements Continuation {
    public final List list;

    public OfflineStoreFindAsyncListContinuation(List list) {
        this.list = list;
    }

    @Override
    public final Object then(Task task) throws Exception {
        List results = this.list;
        OfflineStore._lambda$findAsync$10(results, task);
        // Yields the captured list itself as this step's result.
        return results;
    }
}
