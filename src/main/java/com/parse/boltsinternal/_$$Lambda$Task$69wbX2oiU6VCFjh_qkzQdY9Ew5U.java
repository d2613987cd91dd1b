/*
 * Runnable that captures a cancellation token, a completion source and a Callable, then passes all
 * three in that order to Task._lambda$call$2 when run.
 */
package com.parse.boltsinternal;

import java.util.concurrent.Callable;

public final class _$$Lambda$Task$69wbX2oiU6VCFjh_qkzQdY9Ew5U implements Runnable {
    public final CancellationToken f$0;
    public final TaskCompletionSource f$1;
    public final Callable f$2;

    public _$$Lambda$Task$69wbX2oiU6VCFjh_qkzQdY9Ew5U(CancellationToken cancellationToken, TaskCompletionSource taskCompletionSource, Callable callable) {
        this.f$0 = cancellationToken;
        this.f$1 = taskCompletionSource;
        this.f$2 = callable;
    }

    @Override
    public final void run() {
        // Adds no logic of its own, so behaviour depends entirely on the static method.
        Task._lambda$call$2(this.f$0, this.f$1, this.f$2);
    }
}
