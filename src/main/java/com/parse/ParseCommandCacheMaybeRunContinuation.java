/*
 * Continuation that hands the captured REST command and completion source, plus the finished task,
 * to ParseCommandCache's static maybeRunAllCommandsNow helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class ParseCommandCacheMaybeRunContinuation implements Continuation {
    public final ParseRESTCommand command;
    public final TaskCompletionSource source;

    public ParseCommandCacheMaybeRunContinuation(ParseRESTCommand parseRESTCommand, TaskCompletionSource taskCompletionSource) {
        this.command = parseRESTCommand;
        this.source = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseCommandCache._lambda$maybeRunAllCommandsNow$3(this.command, this.source, task);
        // Yields the incoming task itself, so any helper result is not passed on.
        return task;
    }
}
