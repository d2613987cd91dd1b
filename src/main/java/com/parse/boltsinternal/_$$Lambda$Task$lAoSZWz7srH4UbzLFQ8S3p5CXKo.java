/*
 * Continuation that captures an object, a list, an AtomicBoolean, an AtomicInteger and a
 * completion source, then passes them with the finished task to Task._lambda$whenAll$6.
 */
package com.parse.boltsinternal;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class _$$Lambda$Task$lAoSZWz7srH4UbzLFQ8S3p5CXKo implements Continuation {
    public final Object f$0;
    /**
     * The list and the two atomics are held by reference, so any instance built with the same
     * objects reads and updates shared state.
     */
    public final ArrayList f$1;
    public final AtomicBoolean f$2;
    public final AtomicInteger f$3;
    public final TaskCompletionSource f$4;

    public _$$Lambda$Task$lAoSZWz7srH4UbzLFQ8S3p5CXKo(Object obj, ArrayList arrayList, AtomicBoolean atomicBoolean, AtomicInteger atomicInteger, TaskCompletionSource taskCompletionSource) {
        this.f$0 = obj;
        this.f$1 = arrayList;
        this.f$2 = atomicBoolean;
        this.f$3 = atomicInteger;
        this.f$4 = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Task._lambda$whenAll$6(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, task);
        // The static call returns nothing, so then always yields null.
        return null;
    }
}
