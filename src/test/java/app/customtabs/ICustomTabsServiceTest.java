/*
 * Checks ICustomTabsService.Stub.Proxy against a plain Binder that plays the service's side. Each
 * call must carry the "android.support.customtabs.ICustomTabsService" descriptor. warmup must use
 * transaction code 2 with a long, and newSession must use code 3 with a strong binder.
 */
package app.customtabs;

import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {
    @Test
    public void proxySendsCallsAndReturnsTheAnswer() throws Exception {
        final CustomTabsCallback.CallbackStub callback = new CustomTabsCallback.CallbackStub();
        // The other side: answers true for warmup(42) and for newSession(callback).
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                boolean yes = (code == 2) ? data.readLong() == 42 : code == 3 && data.readStrongBinder() == callback;
                // The proxy reads an exception header first and then an int, where 1 means true;
                // any other code or argument yields 0 and fails the assertion.
                reply.writeNoException();
                reply.writeInt(yes ? 1 : 0);
                return true;
            }
        };
        ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(service);
        assertTrue(proxy.warmup(42));
        assertTrue(proxy.newSession(callback));
    }
}
