package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.FestivalActivity;

import i.d.b.b.a.c0.a;
import i.d.b.b.a.c0.b_2;
import i.d.b.b.a.m_2;

public class FestivalAdLoadCallback extends b_2 {
    public final FestivalActivity activity;

    public FestivalAdLoadCallback(FestivalActivity activity) {
        this.activity = activity;
    }

    public void a(m_2 adError) {
        this.activity.interstitialAd = null;
    }

    /**
     * Stores the object on the activity, then attaches a FestivalFullScreenCallback that reaches
     * the activity through this loader.
     */
    public void b(Object obj) {
        a interstitialAd = (a) obj;
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.c(new FestivalFullScreenCallback(this));
    }
}
