/*
 * Callable that runs the deleteAsync helper on the captured FileObjectStore and returns null. It
 * carries no other state.
 */
package com.parse;

import java.util.concurrent.Callable;

public final class FileObjectStoreDeleteAsyncCallable implements Callable {
    public final FileObjectStore store;

    public FileObjectStoreDeleteAsyncCallable(FileObjectStore fileObjectStore) {
        this.store = fileObjectStore;
    }

    @Override
    public final Object call() {
        this.store._lambda$deleteAsync$2$FileObjectStore();
        return null;
    }
}
