/*
 * Starts the Mobile Ads SDK once per process, with an empty completion callback, and then builds
 * an AppOpenManager for this application, keeping no reference to it in any field.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();

    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
    });
    AppOpenManager appOpenManager = new AppOpenManager(this);
  }

}
