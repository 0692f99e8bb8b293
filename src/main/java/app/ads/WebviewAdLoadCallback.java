package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.WebviewActivity;

import i.d.b.b.a.c0.a;
import i.d.b.b.a.c0.b_2;
import i.d.b.b.a.m_2;

public class WebviewAdLoadCallback extends b_2 {
    public final WebviewActivity activity;

    public WebviewAdLoadCallback(WebviewActivity activity) {
        this.activity = activity;
    }

    public void a(m_2 adError) {
        this.activity.interstitialAd = null;
    }

    /**
     * Stores the casted object, then attaches a callback that reaches the activity through this
     * loader.
     */
    public void b(Object interstitialAd) {
        this.activity.interstitialAd = (a) interstitialAd;
        this.activity.interstitialAd.c(new WebviewFullScreenCallback(this));
    }
}
