/*
 * Carries a result callback across a Parcel as a binder. The Parcel constructor reads a strong
 * binder and turns it into a ResultListener: the object itself when the binder answers the
 * descriptor locally, a Proxy otherwise, or null when no binder was written. writeToParcel does
 * the reverse. It first installs a Default stub when no callback is set, so there is always a
 * binder to write.
 */
package app.receiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {


    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    public ResultListener callback;

    public ResultReceiver(Parcel parcel) {
        ResultListener resultListener;
        IBinder binder = parcel.readStrongBinder();
        int defaultCode = ResultListener.Stub.defaultCode;
        if (binder == null) {
            resultListener = null;
        } else {
            // A local interface is returned only when the binder belongs to this process, so
            // in-process calls skip the proxy and reach the object directly.
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (localInterface == null || !(localInterface instanceof ResultListener)) {
                resultListener = new ResultListener.Stub.Proxy(binder);
            } else {
                resultListener = (ResultListener) localInterface;
            }
        }
        this.callback = resultListener;
    }

    public int describeContents() {
        return 0;
    }

    public void onReceiveResult(int resultCode, Bundle bundle) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The lock keeps two concurrent writes from each creating their own Default, so every
        // parcel carries the same binder.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new Default();
            }
            parcel.writeStrongBinder(this.callback.asBinder());
        }
    }

    public class Default extends ResultListener.Stub {
    }
}
