/*
 * Callable that passes both captured booleans, in constructor order, to the captured cache's
 * _lambda$new$0$ParseCommandCache helper and then returns null.
 */
package com.parse;

import java.util.concurrent.Callable;

public final class ParseCommandCacheNewCallable implements Callable {
    public final ParseCommandCache cache;
    /**
     * firstFlag goes to the helper first and secondFlag second, so swapping the constructor
     * arguments swaps them at the helper too.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ParseCommandCacheNewCallable(ParseCommandCache parseCommandCache, boolean firstFlag, boolean secondFlag) {
        this.cache = parseCommandCache;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object call() {
        this.cache._lambda$new$0$ParseCommandCache(this.firstFlag, this.secondFlag);
        return null;
    }
}
