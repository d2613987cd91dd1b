/*
 * Callable that passes the captured authentication callback to ParseAuthenticationManager's static
 * deauthenticateAsync helper when run. It then returns null, whatever the helper returns.
 */
package com.parse;

import java.util.concurrent.Callable;

public final class ParseAuthenticationManagerDeauthenticateCallable implements Callable {
    public final AuthenticationCallback callback;

    public ParseAuthenticationManagerDeauthenticateCallable(AuthenticationCallback authenticationCallback) {
        this.callback = authenticationCallback;
    }

    @Override
    public final Object call() throws Exception {
        ParseAuthenticationManager._lambda$deauthenticateAsync$2(this.callback);
        return null;
    }
}
