/*
 * Fills adsLayout by banner load result, with adsText as the fallback after a failure and adView
 * after success.
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.NotificationTextActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NotificationTextBannerListener extends AdListener {
    public final NotificationTextActivity activity;

    public NotificationTextBannerListener(NotificationTextActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        // Clearing first leaves exactly one child and detaches the other view, so swapping back
        // later never adds a view that still has a parent.
        this.activity.adsLayout.removeAllViews();
        this.activity.adsLayout.addView(this.activity.adsText);
    }

    /**
     * Same swap as onAdFailedToLoad, but adView becomes the sole child.
     */
    public void onAdLoaded() {
        this.activity.adsLayout.removeAllViews();
        this.activity.adsLayout.addView(this.activity.adView);
    }
}
