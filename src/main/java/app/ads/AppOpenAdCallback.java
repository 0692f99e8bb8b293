package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.AppOpenManager;

public class AppOpenAdCallback extends i.d.b.b.a.l_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    // Called when the ad is dismissed: clears the ad and loads a new one.
    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        appOpenManager.loadAd();
    }

    @Override
    public void b(i.d.b.b.a.a adError) {
    }

    @Override
    public void c() {
        // This static flag is cleared again by a() on dismissal.
        AppOpenManager.isShowingAd = true;
    }
}
