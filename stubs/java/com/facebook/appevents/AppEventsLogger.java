// Stand-in for the Facebook SDK's app-events logger (not rebuilt here): it records each event it is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class AppEventsLogger {
    public static final List<String> events = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        events.add(eventName);
        Log.i("AppEventsLogger", eventName + " " + parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        events.add(eventName + ":" + valueToSum);
        Log.i("AppEventsLogger", eventName + " " + valueToSum + " " + parameters);
    }
}
