// Stand-in for the Tencent player SDK's global cache settings: it keeps the values (the stand-in caches nothing).
package com.tencent.rtmp;

public final class TXPlayerGlobalSetting {
    private static String cacheFolderPath;
    private static int maxCacheSizeMb;

    private TXPlayerGlobalSetting() {
    }

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public static void setMaxCacheSize(int sizeMb) {
        maxCacheSizeMb = sizeMb;
    }
}
