package ui.listeners;

import dorvovia.NW_Activity;

public class NwAdLoadCallback extends i.d.b.b.a.c0.b_2 {

    public final NW_Activity activity;

    public NwAdLoadCallback(NW_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.d.b.b.a.m_2 adError) {
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object interstitialAd) {
        // Stores the loaded ad and attaches the callback that finishes the activity on dismissal.
        activity.interstitialAd = (i.d.b.b.a.c0.a) interstitialAd;
        activity.interstitialAd.c(new NwInterstitialCallback(this));
    }
}
