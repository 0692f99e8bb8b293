package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

import i.d.b.b.a.c_2;
import i.d.b.b.a.m_2;

public class MainBannerListener extends c_2 {
    public final MainActivity activity;

    public MainBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Clearing first leaves bannerAdFallback as the only child; adding a view with a parent
     * throws.
     */
    public void b(m_2 adError) {
        activity.bannerAdsLayout.removeAllViews();
        activity.bannerAdsLayout.addView(activity.bannerAdFallback);
    }

    /**
     * Same swap as b, but bannerAdView becomes the sole child.
     */
    public void d() {
        activity.bannerAdsLayout.removeAllViews();
        activity.bannerAdsLayout.addView(activity.bannerAdView);
    }
}
