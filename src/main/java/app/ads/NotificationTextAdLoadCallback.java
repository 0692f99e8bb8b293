package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.NotificationTextActivity;

import i.d.b.b.a.c0.a;
import i.d.b.b.a.c0.b_2;
import i.d.b.b.a.m_2;

public class NotificationTextAdLoadCallback extends b_2 {
    public final NotificationTextActivity activity;

    public NotificationTextAdLoadCallback(NotificationTextActivity activity) {
        this.activity = activity;
    }

    public void a(m_2 adError) {
        this.activity.interstitialAd = null;
    }

    /**
     * Stores the casted object first, so the full-screen callback can find it through the loader.
     */
    public void b(Object interstitialAd) {
        this.activity.interstitialAd = (a) interstitialAd;
        this.activity.interstitialAd.c(new NotificationTextFullScreenCallback(this));
    }
}
