package ui.listeners;

import dorvovia.Clock_Activity;

public class ClockAdLoadCallback extends i.d.b.b.a.c0.b_2 {

    public final Clock_Activity activity;

    public ClockAdLoadCallback(Clock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.d.b.b.a.m_2 adError) {
        // Handle the error
        activity.interstitialAd = null;
    }


    @Override
    public void b(Object interstitialAd) {
        // Stores the loaded ad and attaches the callback that finishes the activity once the ad is
        // dismissed.
        activity.interstitialAd = (i.d.b.b.a.c0.a) interstitialAd;
        activity.interstitialAd.c(new ClockInterstitialCallback(this));
    }
}
