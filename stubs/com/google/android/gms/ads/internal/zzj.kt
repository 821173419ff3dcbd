// Stand-in for the Mobile Ads interstitial options parcel zzb builds: a holder of what it reads.
// Parcels of it are read by zzb(19); writing them back isn't needed here.
package com.google.android.gms.ads.internal

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.appset.zzb

class zzj(
    val zza: Boolean, val zzb: Boolean, val zzc: String?, val zzd: Boolean, val zze: Float, val zzf: Int,
    val zzg: Boolean, val zzh: Boolean, val zzi: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = throw UnsupportedOperationException("read-only stand-in")

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = zzb(19) as Parcelable.Creator<zzj>
    }
}
