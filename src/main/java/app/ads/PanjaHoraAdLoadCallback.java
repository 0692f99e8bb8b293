package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.PanjaHoraActivity;

import i.d.b.b.a.c0.a;
import i.d.b.b.a.c0.b_2;
import i.d.b.b.a.m_2;

public class PanjaHoraAdLoadCallback extends b_2 {
    public final PanjaHoraActivity activity;

    public PanjaHoraAdLoadCallback(PanjaHoraActivity activity) {
        this.activity = activity;
    }

    public void a(m_2 adError) {
        this.activity.interstitialAd = null;
    }

    /**
     * Stores the casted object, then attaches a PanjaHoraFullScreenCallback bound to this loader.
     */
    public void b(Object interstitialAd) {
        this.activity.interstitialAd = (a) interstitialAd;
        this.activity.interstitialAd.c(new PanjaHoraFullScreenCallback(this));
    }
}
