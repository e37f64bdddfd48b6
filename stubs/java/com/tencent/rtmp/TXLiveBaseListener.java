// Stand-in for the Tencent player SDK's licence listener (the SDK is not rebuilt here).
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }
}
