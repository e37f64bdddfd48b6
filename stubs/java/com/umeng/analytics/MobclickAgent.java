// Stand-in for Umeng's event analytics (not rebuilt here): it records each event it is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
        Log.i("MobclickAgent", "onEvent " + eventId);
    }
}
