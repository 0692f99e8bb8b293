package app.ui;

import eltazo.Main_cash;

import i.d.b.b.a.m_2;

public class InterstitialLoadHandler extends i.d.b.b.a.c0.b_2 {

    public final Main_cash activity;

    public InterstitialLoadHandler(Main_cash activity){
        this.activity = activity;
    }

    @Override
    public void a(m_2 loadAdError) {
        //  Handle the error
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        // The loaded object must be an i.d.b.b.a.c0.a. The callback is attached as soon as it is
        // stored, so show and dismiss events reach FullScreenAdCallback.
        activity.interstitialAd =  (i.d.b.b.a.c0.a) o;
        activity.interstitialAd.c(new FullScreenAdCallback(this));
    }
}
