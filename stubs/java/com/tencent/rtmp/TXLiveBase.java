// Stand-in for the Tencent player SDK's licence server: it always refuses the licence, reporting a
// non-zero result to the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TXLiveBase {
    public static final int LICENCE_REFUSED = -1;
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;

    private TXLiveBase() {
    }

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }

    public void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLicenceLoaded(LICENCE_REFUSED, "licence refused: no licence server here");
        });
    }
}
