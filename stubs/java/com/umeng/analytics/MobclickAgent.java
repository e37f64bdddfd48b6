// Stand-in for Umeng's event analytics (not rebuilt here): it records each event it is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
        Log.i("MobclickAgent", "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(eventId);
        Log.i("MobclickAgent", "onEvent " + eventId + " " + map);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(eventId);
        Log.i("MobclickAgent", "onEventObject " + eventId + " " + map);
    }
}
