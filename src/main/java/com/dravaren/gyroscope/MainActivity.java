package com.dravaren.gyroscope;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

    /**
     * Name of the JavaScript component that React Native renders in this activity.
     */
    @Override
    protected String getMainComponentName() {
        return "gyroscope";
    }
}
