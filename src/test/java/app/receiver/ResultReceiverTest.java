/*
 * Round-trips ResultReceiver through Parcel. A receiver read from a null binder gets its own local
 * callback, and writing it out and reading it back yields that same object. A parcel holding some
 * other Binder yields a ResultListener.Stub.Proxy wrapping it.
 */
package app.receiver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {
    private static ResultReceiver read(Parcel parcel) {
        // Rewinds to the start, since writing leaves the position at the end; the parcel is
        // recycled after reading, so each case obtains a fresh one.
        parcel.setDataPosition(0);
        ResultReceiver receiver = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return receiver;
    }

    @Test
    public void parcelGivesTheLocalListenerOrAProxy() {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(null);
        ResultReceiver receiver = read(parcel);
        parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        assertNotNull(receiver.callback);
        assertSame(receiver.callback, read(parcel).callback);

        Binder elsewhere = new Binder();
        parcel = Parcel.obtain();
        parcel.writeStrongBinder(elsewhere);
        ResultListener listener = read(parcel).callback;
        assertTrue(listener instanceof ResultListener.Stub.Proxy);
        assertSame(elsewhere, listener.asBinder());
    }
}
