package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.DayActivity;

public class DayAdLoadCallback extends i.d.b.b.a.c0.b_2 {
    public final DayActivity activity;

    public DayAdLoadCallback(DayActivity activity) {
        this.activity = activity;

    }

    /**
     * Stores the ad on DayActivity and attaches ExitAdCallback, which chooses where to go after
     * dismissal.
     */
    @Override
    public void b(i.d.b.b.a.c0.a interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.c(new ExitAdCallback(DayAdLoadCallback.this));
    }

    @Override
    public void a(i.d.b.b.a.m_2 loadAdError) {
        // A failed load leaves interstitialAd null.
        activity.interstitialAd = null;
    }
}
