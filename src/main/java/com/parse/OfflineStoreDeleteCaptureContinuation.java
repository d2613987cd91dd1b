/*
 * Continuation that hands the captured Capture holder and the finished task to OfflineStore's
 * static deleteDataForObjectAsync helper. It then yields the incoming task unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineStoreDeleteCaptureContinuation implements Continuation {
    public final Capture capture;

    public OfflineStoreDeleteCaptureContinuation(Capture capture) {
        this.capture = capture;
    }

    @Override
    public final Object then(Task task) throws Exception {
        OfflineStore._lambda$deleteDataForObjectAsync$42(this.capture, task);
        return task;
    }
}
