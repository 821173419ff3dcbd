// Stand-in for the support library's ResultReceiver and its binder interface, as zzb builds them.
package android.support.v4.os

import android.os.IBinder
import android.os.IInterface

class ResultReceiver {
    var mReceiver: IResultReceiver? = null
}

interface IResultReceiver : IInterface {
    abstract class Stub {
        /** Talks to a receiver in another process through its binder. */
        class Proxy : IResultReceiver {
            var mRemote: IBinder? = null

            override fun asBinder() = mRemote!!
        }
    }

    companion object {
        const val DESCRIPTOR = "android.support.v4.os.IResultReceiver"
    }
}
