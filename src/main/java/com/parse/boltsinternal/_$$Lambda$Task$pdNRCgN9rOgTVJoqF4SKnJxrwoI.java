/*
 * Continuation that captures a cancellation token and a continuation, and returns whatever
 * Task._lambda$onSuccessTask$15 returns for them and the incoming task.
 */
package com.parse.boltsinternal;

public final class _$$Lambda$Task$pdNRCgN9rOgTVJoqF4SKnJxrwoI implements Continuation {
    public final CancellationToken f$0;
    public final Continuation f$1;

    public _$$Lambda$Task$pdNRCgN9rOgTVJoqF4SKnJxrwoI(CancellationToken cancellationToken, Continuation continuation) {
        this.f$0 = cancellationToken;
        this.f$1 = continuation;
    }

    @Override
    public final Object then(Task task) throws Exception {
        return Task._lambda$onSuccessTask$15(this.f$0, this.f$1, task);
    }
}
