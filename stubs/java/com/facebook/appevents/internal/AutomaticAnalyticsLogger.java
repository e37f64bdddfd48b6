// Stand-in for the Facebook SDK's automatic purchase logging (not rebuilt here): it records each purchase it is sent.
package com.facebook.appevents.internal;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class AutomaticAnalyticsLogger {
    public static final List<String> purchases = new ArrayList<>();

    private AutomaticAnalyticsLogger() {
    }

    public static void logPurchase(String purchase, String skuDetails, boolean isSubscription) {
        purchases.add(purchase);
        Log.i("AutomaticAnalytics", "logPurchase " + purchase + " " + skuDetails + " subscription=" + isSubscription);
    }
}
