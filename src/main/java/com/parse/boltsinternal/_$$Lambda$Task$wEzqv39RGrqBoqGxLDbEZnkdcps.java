/*
 * Continuation that captures a cancellation token and a completion source, then passes them with
 * the finished task to Task._lambda$completeAfterTask$8.
 */
package com.parse.boltsinternal;

public final class _$$Lambda$Task$wEzqv39RGrqBoqGxLDbEZnkdcps implements Continuation {
    public final CancellationToken f$0;
    public final TaskCompletionSource f$1;

    public _$$Lambda$Task$wEzqv39RGrqBoqGxLDbEZnkdcps(CancellationToken cancellationToken, TaskCompletionSource taskCompletionSource) {
        this.f$0 = cancellationToken;
        this.f$1 = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Task._lambda$completeAfterTask$8(this.f$0, this.f$1, task);
        // Always returns null, since the static call has no result.
        return null;
    }
}
