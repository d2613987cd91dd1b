/*
 * Continuation that captures a cancellation token, a Callable, a continuation, an executor and a
 * Capture, then passes them with the incoming task to Task._lambda$continueWhile$11.
 */
package com.parse.boltsinternal;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class _$$Lambda$Task$c47a5mdRg8MiuciL80cwcGl6xGM implements Continuation {
    public final CancellationToken f$0;
    public final Callable f$1;
    public final Continuation f$2;
    public final Executor f$3;
    /**
     * The Capture is held by reference, so changes made through it are seen by every holder of the
     * same object.
     */
    public final Capture f$4;

    public _$$Lambda$Task$c47a5mdRg8MiuciL80cwcGl6xGM(CancellationToken cancellationToken, Callable callable, Continuation continuation, Executor executor, Capture capture) {
        this.f$0 = cancellationToken;
        this.f$1 = callable;
        this.f$2 = continuation;
        this.f$3 = executor;
        this.f$4 = capture;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Unlike several neighbouring continuations, this one returns the static method's result
        // rather than null.
        return Task._lambda$continueWhile$11(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, task);
    }
}
