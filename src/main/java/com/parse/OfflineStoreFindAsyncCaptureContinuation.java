/*
 * Continuation that hands the captured list and Capture holder, with the finished task, to
 * OfflineStore's static findAsync helper.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class OfflineStoreFindAsyncCaptureContinuation implements Continuation {
    public final List list;
    public final Capture capture;

    public OfflineStoreFindAsyncCaptureContinuation(List list, Capture capture) {
        this.list = list;
        this.capture = capture;
    }

    @Override
    public final Object then(Task task) throws Exception {
        OfflineStore._lambda$findAsync$7(this.list, this.capture, task);
        // Always yields null, regardless of what the helper returns.
        return null;
    }
}
