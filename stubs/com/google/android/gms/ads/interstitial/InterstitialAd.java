// Stand-in for Google Mobile Ads InterstitialAd: loads succeed; show() is shown and closed at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    /**
     * Without a callback this does nothing, whereas the library still shows the ad; the activity
     * is ignored here.
     */
    public void show(Activity activity) {
        FullScreenContentCallback c = callback;
        if (c == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            c.onAdShowedFullScreenContent();
            c.onAdDismissedFullScreenContent();
        });
    }
}
