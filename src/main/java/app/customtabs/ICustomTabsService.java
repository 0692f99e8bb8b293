/*
 * Declares two remote calls, newSession and warmup, and gives a client-side Proxy that marshals
 * them over a binder. Each Proxy method takes two pooled Parcels, writes the interface token and
 * then its argument, and makes a synchronous transact to the wrapped binder. It then reads an
 * exception slot followed by an int result, and recycles both Parcels whatever happens. Stub
 * itself only supplies the shared base class, and the Proxy works around whatever binder it is
 * given.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for the custom tabs service. The nested Proxy writes each call into a Parcel
 * and sends it to the remote binder.
 */
public interface ICustomTabsService extends IInterface {
    /**
     * Returns the boolean the service writes back in reply to the session request.
     */
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    /**
     * Sends flags as a 64-bit value and returns the service's boolean reply.
     */
    boolean warmup(long flags) throws RemoteException;

    public static abstract class Stub extends Binder implements ICustomTabsService {
        public static final int defaultCode = 0;

        /* Proxy */
        public static class Proxy implements ICustomTabsService {
            /**
             * Every call is sent to this binder, and asBinder hands it back, so the Proxy and the
             * binder stand for the same remote object.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                boolean result = false;
                // Parcels come from a pool and must be returned with recycle, which the finally
                // block does on every path, including a thrown RemoteException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The receiving side checks this descriptor before it reads any arguments, so
                    // it has to match the service's descriptor exactly.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast requires the callback to be a CallbackStub; any other
                    // implementation throws ClassCastException before anything is sent.
                    data.writeStrongBinder((CustomTabsCallback.CallbackStub) callback);
                    // Transaction code 3 selects newSession and code 2 selects warmup; these
                    // numbers must match the service side.
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int defaultCode = Stub.defaultCode;
                    }
                    // This rethrows any exception the remote side wrote into the reply, before the
                    // result is read.
                    reply.readException();
                    // The boolean travels as an int, and any nonzero value means true.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    // Returning inside try still runs the finally block, so both Parcels are
                    // recycled before the caller sees the result.
                    return result;
                } finally {
                    // Both Parcels are released even when readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The flags follow the token, and the service must read them in that same
                    // order.
                    data.writeLong(flags);
                    // Flags 0 make this a blocking two-way call, so reply is already filled when
                    // transact returns.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int defaultCode = Stub.defaultCode;
                    }
                    // As in newSession, the exception slot comes before the result int, so these
                    // two reads must stay in this order.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
