/*
 * Continuation that hands the finished task to an enqueueEventuallyAsync helper on the captured
 * ParsePinningEventuallyQueue. It then yields that incoming task unchanged, so any helper result
 * is dropped.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParsePinningEventuallyQueueEnqueueContinuation implements Continuation {
    public final ParsePinningEventuallyQueue queue;

    public ParsePinningEventuallyQueueEnqueueContinuation(ParsePinningEventuallyQueue parsePinningEventuallyQueue) {
        this.queue = parsePinningEventuallyQueue;
    }

    @Override
    public final Object then(Task task) {
        this.queue._lambda$enqueueEventuallyAsync$6$ParsePinningEventuallyQueue(task);
        return task;
    }
}
