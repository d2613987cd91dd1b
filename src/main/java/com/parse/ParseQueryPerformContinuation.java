/*
 * Continuation that hands the captured completion source and the finished task to a perform helper
 * on the captured ParseQuery instance.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class ParseQueryPerformContinuation implements Continuation {
    public final ParseQuery query;
    public final TaskCompletionSource source;

    public ParseQueryPerformContinuation(ParseQuery parseQuery, TaskCompletionSource taskCompletionSource) {
        this.query = parseQuery;
        this.source = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        this.query._lambda$perform$0$ParseQuery(this.source, task);
        // Yields the incoming task itself rather than any helper result.
        return task;
    }
}
