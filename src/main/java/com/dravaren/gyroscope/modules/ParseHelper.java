/*
 * React Native module that lets JavaScript subscribe the device to a per-user Parse push channel.
 */
package com.dravaren.gyroscope.modules;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.parse.ParsePush;

@ReactModule(name = ParseHelper.REACT_CLASS)
public class ParseHelper extends ReactContextBaseJavaModule {

    /**
     * Name JavaScript uses to look up this module; getName returns the same value.
     */
    static final String REACT_CLASS = "ParseHelper";

    public ParseHelper(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    @ReactMethod
    public void associatePushWithUserIdChannel(String userId, Promise promise) {
        // A userId of "42" subscribes to "channel_42". The promise resolves with "ok" right away,
        // before the background subscription completes, so JavaScript does not learn whether it
        // succeeded.
        ParsePush.subscribeInBackground("channel_" + userId);
        promise.resolve("ok");
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
