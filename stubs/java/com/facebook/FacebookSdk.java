// Stand-in for the Facebook SDK's initialisation (not rebuilt here): it records the switches the app sets.
package com.facebook;

public final class FacebookSdk {
    private static boolean autoInitEnabled;
    private static boolean autoLogAppEventsEnabled;
    private static boolean initialized;

    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean flag) {
        autoInitEnabled = flag;
    }

    public static void fullyInitialize() {
        initialized = true;
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        autoLogAppEventsEnabled = flag;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
