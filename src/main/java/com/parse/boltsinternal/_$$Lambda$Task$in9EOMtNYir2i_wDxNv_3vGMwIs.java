/*
 * Runnable that captures a cancellation token, a completion source, a continuation and a task, and
 * passes the four unchanged to Task._lambda$completeAfterTask$9 when run.
 */
package com.parse.boltsinternal;

public final class _$$Lambda$Task$in9EOMtNYir2i_wDxNv_3vGMwIs implements Runnable {
    public final CancellationToken f$0;
    public final TaskCompletionSource f$1;
    public final Continuation f$2;
    public final Task f$3;

    public _$$Lambda$Task$in9EOMtNYir2i_wDxNv_3vGMwIs(CancellationToken cancellationToken, TaskCompletionSource taskCompletionSource, Continuation continuation, Task task) {
        this.f$0 = cancellationToken;
        this.f$1 = taskCompletionSource;
        this.f$2 = continuation;
        this.f$3 = task;
    }

    @Override
    public final void run() {
        // Argument order matches the constructor order exactly, and no other work is done here.
        Task._lambda$completeAfterTask$9(this.f$0, this.f$1, this.f$2, this.f$3);
    }
}
