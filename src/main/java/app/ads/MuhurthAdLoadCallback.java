package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MuhurthActivity;

public class MuhurthAdLoadCallback extends i.d.b.b.a.c0.b_2 {
    public final MuhurthActivity activity;

    public MuhurthAdLoadCallback(MuhurthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(i.d.b.b.a.c0.a interstitialAd) {
        // Stores the ad on MuhurthActivity and attaches a MuhurthAdCallback, which finishes the
        // activity after dismissal.
        activity.interstitialAd = interstitialAd;
        interstitialAd.c(new MuhurthAdCallback(MuhurthAdLoadCallback.this));
    }

    @Override
    public void a(i.d.b.b.a.m_2 loadAdError) {
        // After a failed load the field is null, so readers must check it.
        activity.interstitialAd = null;
    }
}
