/*
 * Continuation that forwards the captured pin and the finished task to EventuallyPin's static
 * pinEventuallyCommand helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class EventuallyPinContinuation implements Continuation {
    public final EventuallyPin pin;

    public EventuallyPinContinuation(EventuallyPin eventuallyPin) {
        this.pin = eventuallyPin;
    }

    @Override
    public final Object then(Task task) throws Exception {
        EventuallyPin eventuallyPin = this.pin;
        EventuallyPin._lambda$pinEventuallyCommand$0(eventuallyPin, task);
        // Yields the captured pin itself, not whatever the helper returns.
        return eventuallyPin;
    }
}
