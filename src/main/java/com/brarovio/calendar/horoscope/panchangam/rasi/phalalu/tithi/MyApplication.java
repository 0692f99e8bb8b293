package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import i.d.b.b.a.a0.b_2;
import i.d.b.b.a.a0.c_2;

public class MyApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();

    // Starts the Mobile Ads SDK once per process; the completion callback does nothing.
    MobileAds.a(this, new c_2() {
      @Override
      public void a(b_2 initializationStatus) {
      }
    });
    AppOpenManager appOpenManager = new AppOpenManager(this);
  }

}
