/*
 * Fills bannerAdsLayout by banner load result: the fallback view after a failure, the banner ad
 * view after success.
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class MainBannerListener extends AdListener {
    public final MainActivity activity;

    public MainBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        // Clearing first keeps exactly one child and detaches the other view, so a later swap can
        // add it back without a parent conflict.
        activity.bannerAdsLayout.removeAllViews();
        activity.bannerAdsLayout.addView(activity.bannerAdFallback);
    }

    /**
     * Same swap as onAdFailedToLoad, but bannerAdView becomes the sole child.
     */
    public void onAdLoaded() {
        activity.bannerAdsLayout.removeAllViews();
        activity.bannerAdsLayout.addView(activity.bannerAdView);
    }
}
