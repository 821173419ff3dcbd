// Stand-in for versionedparcelable's ParcelImpl, whose parcel constructor isn't public there.
package androidx.versionedparcelable

import android.os.Parcel

class ParcelImpl(parcel: Parcel) {
    val bundle = parcel.readBundle(ParcelImpl::class.java.classLoader)
}
