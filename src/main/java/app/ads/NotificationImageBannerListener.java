package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.NotificationImageActivity;

import i.d.b.b.a.c_2;
import i.d.b.b.a.m_2;

public class NotificationImageBannerListener extends c_2 {
    public final NotificationImageActivity activity;

    public NotificationImageBannerListener(NotificationImageActivity activity) {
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
     * Same swap as b, but adsBannerView becomes the sole child.
     */
    public void d() {
        this.activity.adsLayout.removeAllViews();
        this.activity.adsLayout.addView(this.activity.adsBannerView);
    }
}
