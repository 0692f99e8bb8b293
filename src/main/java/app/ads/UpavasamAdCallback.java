package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.UpavasamActivity;

import i.d.b.b.a.c0.a;
import i.d.b.b.a.c0.b_2;
import i.d.b.b.a.m_2;

/**
 * Keeps the activity's interstitialAd field set to the most recently loaded ad.
 */
public class UpavasamAdCallback extends b_2 {
    public final UpavasamActivity activity;

    public UpavasamAdCallback(UpavasamActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void a(m_2 loadAdError){
        // After a failed load, interstitialAd stays null until a later load succeeds.
        this.activity.interstitialAd = null;
    }

    @Override
    public void b(Object ad){
        activity.interstitialAd = (a) ad;
        activity.interstitialAd.c(new ActivityFinishingAdCallback(this));
    }
}
