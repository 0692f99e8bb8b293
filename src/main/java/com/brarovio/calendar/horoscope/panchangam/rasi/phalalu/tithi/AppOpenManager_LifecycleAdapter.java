package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/** Forwards lifecycle events to {@link AppOpenManager}. */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager mReceiver;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    // A non-null logger means calls are tracked, so onStart runs at most once per logger.
    boolean mHasLifecycleMethods = logger != null;
    // Only ON_START is forwarded. Passes for ON_ANY return without calling anything.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (mHasLifecycleMethods) {
        // Skip the call if onStart was already dispatched for this event.
        // Bit 1 under "onStart" is read, then set before the check. A second dispatch with the
        // same logger sees it and skips onStart.
        boolean wasCalled = !logger.approveCall("onStart", 1);
        if (wasCalled) {
          return;
        }
      }
      this.mReceiver.onStart();
      return;
    }
  }
}
