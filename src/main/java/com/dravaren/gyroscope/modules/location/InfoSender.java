/*
 * Sends location diagnostic messages to Firebase Analytics as "LocationInfo" events, each tagged
 * with a token. The token is a static field shared by all callers and is set through getTokens.
 */
package com.dravaren.gyroscope.modules.location;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class InfoSender {
    private static final InfoSender ourInstance = new InfoSender();
    /**
     * Placeholder sent with every event until getTokens has run in this process.
     */
    private static String cerebroToken = "ID_NOT_KNOWN";

    public static InfoSender getInstance() {
        return ourInstance;
    }

    private InfoSender() { }

    /**
     * Must run before sendInfo for events to carry the real token. Tokens are loaded through
     * TokensProvider, and the static field is replaced for all later events.
     */
    public static void getTokens(Context context) {
        TokensProvider tp = TokensProvider.getInstance();
        tp.initializeTokens(context);
        cerebroToken = tp.getCerebroToken();
    }

    /**
     * Each call fetches the Firebase instance for the context and logs one event with the message
     * and the current token.
     */
    public void sendInfo(Context context, String message) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("cerebroToken", cerebroToken);
        mFirebaseAnalytics.logEvent("LocationInfo", bundle);
    }
}
