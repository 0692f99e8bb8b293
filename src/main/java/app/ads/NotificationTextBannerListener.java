package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.NotificationTextActivity;

import i.d.b.b.a.c_2;
import i.d.b.b.a.m_2;

public class NotificationTextBannerListener extends c_2 {
    public final NotificationTextActivity activity;

    public NotificationTextBannerListener(NotificationTextActivity activity) {
        this.activity = activity;
    }

    /**
     * Clearing first leaves adsText as the only child; adding a view that still has a parent
     * throws.
     */
    public void b(m_2 adError) {
        this.activity.adsLayout.removeAllViews();
        this.activity.adsLayout.addView(this.activity.adsText);
    }

    /**
     * Same swap as b, but adView becomes the sole child.
     */
    public void d() {
        this.activity.adsLayout.removeAllViews();
        this.activity.adsLayout.addView(this.activity.adView);
    }
}
