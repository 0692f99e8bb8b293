package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.VasthuluActivity;

import i.d.b.b.a.c0.a;
import i.d.b.b.a.c0.b_2;
import i.d.b.b.a.m_2;

public class VasthuluAdLoadCallback extends b_2 {
    public final VasthuluActivity activity;

    public VasthuluAdLoadCallback(VasthuluActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the stored ad, so code reading interstitialAd afterwards sees null.
     */
    public void a(m_2 error) {
        this.activity.interstitialAd = null;
    }

    /**
     * The cast throws ClassCastException for any other type; a FinishAdCallback bound to this
     * loader is attached.
     */
    public void b(Object obj) {
        a interstitialAd = (a) obj;
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.c(new FinishAdCallback(this));
    }
}
