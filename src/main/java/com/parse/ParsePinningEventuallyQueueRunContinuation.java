/*
 * Continuation that hands the captured string key and the finished task to a runEventuallyAsync
 * helper on the captured ParsePinningEventuallyQueue instance.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParsePinningEventuallyQueueRunContinuation implements Continuation {
    public final ParsePinningEventuallyQueue queue;
    public final String key;

    public ParsePinningEventuallyQueueRunContinuation(ParsePinningEventuallyQueue parsePinningEventuallyQueue, String str) {
        this.queue = parsePinningEventuallyQueue;
        this.key = str;
    }

    @Override
    public final Object then(Task task) {
        this.queue._lambda$runEventuallyAsync$11$ParsePinningEventuallyQueue(this.key, task);
        // Yields the incoming task itself, and the helper's result is not passed on.
        return task;
    }
}
