// Stand-in for the Mobile Ads overlay parcel types zzb builds: holders of what it reads. Parcels of
// zzc are read by zzb(17); writing them back isn't needed here.
package com.google.android.gms.ads.internal.overlay

import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.ads.internal.zzj
import com.google.android.gms.appset.zzb
import com.google.android.gms.internal.ads.zzbzx

class zzc(
    val url: String?, val mimeType: String?, val packageName: String?, val className: String?,
    val flags: String?, val data: String?, val action: String?, val intent: Intent?,
    val launchListener: IBinder?, val isOpenedInMobileWeb: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = throw UnsupportedOperationException("read-only stand-in")

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = zzb(17) as Parcelable.Creator<zzc>
    }
}

class AdOverlayInfoParcel(
    val zza: zzc?, val zzb: IBinder?, val zzc: IBinder?, val zzd: IBinder?, val zze: IBinder?,
    val zzf: String?, val zzg: Boolean, val zzh: String?, val zzi: IBinder?, val zzj: Int, val zzk: Int,
    val zzl: String?, val zzm: zzbzx?, val zzn: String?, val zzo: zzj?, val zzp: IBinder?, val zzq: String?,
    val zzr: IBinder?, val zzs: String?, val zzt: String?, val zzu: IBinder?, val zzv: IBinder?, val zzw: IBinder?
)
