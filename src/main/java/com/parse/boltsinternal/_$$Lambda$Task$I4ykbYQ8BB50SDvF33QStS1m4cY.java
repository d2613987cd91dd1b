/*
 * Runnable that captures a cancellation token, a completion source, a continuation and a task, and
 * passes the four unchanged to Task._lambda$completeImmediately$7 when run.
 */
package com.parse.boltsinternal;

public final class _$$Lambda$Task$I4ykbYQ8BB50SDvF33QStS1m4cY implements Runnable {
    public final CancellationToken f$0;
    public final TaskCompletionSource f$1;
    public final Continuation f$2;
    public final Task f$3;

    public _$$Lambda$Task$I4ykbYQ8BB50SDvF33QStS1m4cY(CancellationToken cancellationToken, TaskCompletionSource taskCompletionSource, Continuation continuation, Task task) {
        this.f$0 = cancellationToken;
        this.f$1 = taskCompletionSource;
        this.f$2 = continuation;
        this.f$3 = task;
    }

    @Override
    public final void run() {
        // Arguments keep the constructor order; all fields are final, so each run passes the same
        // values.
        Task._lambda$completeImmediately$7(this.f$0, this.f$1, this.f$2, this.f$3);
    }
}
