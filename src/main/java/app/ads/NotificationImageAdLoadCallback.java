package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.NotificationImageActivity;

import i.d.b.b.a.c0.a;
import i.d.b.b.a.c0.b_2;
import i.d.b.b.a.m_2;

public class NotificationImageAdLoadCallback extends b_2 {
    public final NotificationImageActivity activity;

    public NotificationImageAdLoadCallback(NotificationImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves interstitialAd null, so later readers see no ad.
     */
    public void a(m_2 adError) {
        this.activity.interstitialAd = null;
    }

    /**
     * Stores the casted object first, so the full-screen callback can find it through the loader.
     */
    public void b(Object interstitialAd) {
        this.activity.interstitialAd = (a) interstitialAd;
        this.activity.interstitialAd.c(new NotificationImageFullScreenCallback(this));
    }
}
