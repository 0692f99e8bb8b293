package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.DayActivity;

/**
 * Banner ad listener for DayActivity. It swaps the contents of {@code adsLayout} between
 * {@code fallbackView} and {@code adView} depending on whether an ad loaded.
 */
public class DayBannerAdListener extends AdListener {
    public final DayActivity activity;

    public DayBannerAdListener(DayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Clearing first keeps exactly one child in adsLayout. Adding a view that already has a
        // parent throws IllegalStateException.
        activity.adsLayout.removeAllViews();
        activity.adsLayout.addView(activity.fallbackView);
    }

    @Override
    public void onAdLoaded() {
        // Same swap as the failure path, with adView in place of fallbackView.
        activity.adsLayout.removeAllViews();
        activity.adsLayout.addView(activity.adView);
    }
}
