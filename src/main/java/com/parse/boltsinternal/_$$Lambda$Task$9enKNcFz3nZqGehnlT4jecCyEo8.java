/*
 * Continuation that captures a completion source, a continuation, an executor and a cancellation
 * token, then passes them with the finished task to Task._lambda$continueWith$12.
 */
package com.parse.boltsinternal;

import java.util.concurrent.Executor;

public final class _$$Lambda$Task$9enKNcFz3nZqGehnlT4jecCyEo8 implements Continuation {
    public final CancellationToken f$3;
    public final TaskCompletionSource f$0;
    public final Continuation f$1;
    public final Executor f$2;

    public _$$Lambda$Task$9enKNcFz3nZqGehnlT4jecCyEo8(TaskCompletionSource taskCompletionSource, Continuation continuation, Executor executor, CancellationToken cancellationToken) {
        // f$3 takes the last constructor argument, so the field numbers follow the argument order
        // of the call below rather than the constructor order.
        this.f$3 = cancellationToken;
        this.f$0 = taskCompletionSource;
        this.f$1 = continuation;
        this.f$2 = executor;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Task._lambda$continueWith$12(this.f$0, this.f$1, this.f$2, this.f$3, task);
        // The static call returns nothing, so then always yields null.
        return null;
    }
}
