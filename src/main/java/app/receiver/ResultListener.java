/*
 * Declares a binder interface with no methods of its own. Stub is the local binder and registers
 * itself under a descriptor when it is built; Proxy wraps a binder that came from elsewhere.
 */
package app.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface carried by ResultReceiver. Stub is the side in this process; Stub.Proxy
 * stands for a binder from elsewhere.
 */
public interface ResultListener extends IInterface {

    public static abstract class Stub extends Binder implements ResultListener {
        public static final int defaultCode = 0;

        public Stub() {
            // Lets queryLocalInterface find this object again after a trip through a Parcel.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public IBinder asBinder() {
            // The Stub object is itself the binder, so it returns itself rather than a wrapped
            // one.
            return this;
        }

        /* Proxy */
        public static class Proxy implements ResultListener {
            /**
             * Holds the foreign binder, which asBinder returns unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
