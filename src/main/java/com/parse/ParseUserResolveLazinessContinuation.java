/*
 * Continuation that hands the captured ParseUser.State and the finished task to ParseUser's static
 * resolveLazinessAsync helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseUserResolveLazinessContinuation implements Continuation {
    public final ParseUser.State state;

    public ParseUserResolveLazinessContinuation(ParseUser.State state) {
        this.state = state;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ParseUser.State state = this.state;
        ParseUser._lambda$resolveLazinessAsync$25(state, task);
        // Yields the captured state itself, not the helper's result.
        return state;
    }
}
