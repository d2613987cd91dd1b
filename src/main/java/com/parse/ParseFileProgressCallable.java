/*
 * Callable that passes the captured progress callback and progress value to ParseFile's static
 * progressCallbackOnMainThread helper when run. It then returns null.
 */
package com.parse;

import java.util.concurrent.Callable;

public final class ParseFileProgressCallable implements Callable {
    public final ProgressCallback callback;
    public final Integer progress;

    public ParseFileProgressCallable(ProgressCallback progressCallback, Integer num) {
        this.callback = progressCallback;
        this.progress = num;
    }

    @Override
    public final Object call() throws Exception {
        ParseFile._lambda$progressCallbackOnMainThread$0(this.callback, this.progress);
        return null;
    }
}
