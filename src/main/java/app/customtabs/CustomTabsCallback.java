/*
 * Pairs the callback type with a Binder subclass, so an instance can cross processes inside a
 * Parcel.
 */
package app.customtabs;

import android.os.Binder;

/**
 * Callback of a custom tabs session. CallbackStub is the binder that newSession sends.
 */
public interface CustomTabsCallback {
    public static class CallbackStub extends Binder implements CustomTabsCallback {
    }
}
