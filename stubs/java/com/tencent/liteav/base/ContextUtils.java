// Stand-in for the Tencent player SDK's context holder: the application context, set when a player is created.
package com.tencent.liteav.base;

import android.content.Context;

public final class ContextUtils {
    private static Context applicationContext;

    private ContextUtils() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
