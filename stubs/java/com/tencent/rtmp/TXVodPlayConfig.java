// Stand-in for the Tencent player SDK's VOD config: plain values; the stand-in player reads progressInterval.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private boolean enableAccurateSeek;
    private int maxCacheItems;
    private int progressInterval;
    private float maxBufferSize;
    private int mediaType;

    public boolean isEnableAccurateSeek() {
        return enableAccurateSeek;
    }

    public boolean getEnableAccurateSeek() {
        return enableAccurateSeek;
    }

    public void setEnableAccurateSeek(boolean enable) {
        enableAccurateSeek = enable;
    }

    public int getMaxCacheItems() {
        return maxCacheItems;
    }

    public void setMaxCacheItems(int items) {
        maxCacheItems = items;
    }

    public int getProgressInterval() {
        return progressInterval;
    }

    public void setProgressInterval(int intervalMs) {
        progressInterval = intervalMs;
    }

    public float getMaxBufferSize() {
        return maxBufferSize;
    }

    public void setMaxBufferSize(float sizeMb) {
        maxBufferSize = sizeMb;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int type) {
        mediaType = type;
    }
}
