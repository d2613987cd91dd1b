/*
 * Callable that runs the close helper on the captured ParseSQLiteCursor when called. It then
 * returns null, whatever that helper returns.
 */
package com.parse;

import java.util.concurrent.Callable;

public final class ParseSQLiteCursorCloseCallable implements Callable {
    public final ParseSQLiteCursor cursor;

    public ParseSQLiteCursorCloseCallable(ParseSQLiteCursor parseSQLiteCursor) {
        this.cursor = parseSQLiteCursor;
    }

    @Override
    public final Object call() {
        this.cursor._lambda$close$0$ParseSQLiteCursor();
        return null;
    }
}
