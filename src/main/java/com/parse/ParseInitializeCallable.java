/*
 * Callable that passes the captured Android Context to Parse's static initialize helper when run,
 * then returns null.
 */
package com.parse;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ParseInitializeCallable implements Callable {
    public final Context context;

    public ParseInitializeCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        Parse._lambda$initialize$0(this.context);
        return null;
    }
}
