/*
 * Callable that hands the captured object to the setAsync helper on the captured FileObjectStore
 * and then returns null.
 */
package com.parse;

import java.util.concurrent.Callable;

public final class FileObjectStoreSetAsyncCallable implements Callable {
    public final FileObjectStore store;
    public final ParseObject object;

    public FileObjectStoreSetAsyncCallable(FileObjectStore fileObjectStore, ParseObject parseObject) {
        this.store = fileObjectStore;
        this.object = parseObject;
    }

    @Override
    public final Object call() {
        this.store._lambda$setAsync$0$FileObjectStore(this.object);
        return null;
    }
}
