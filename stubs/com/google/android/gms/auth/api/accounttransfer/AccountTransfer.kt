// Stand-in for the account transfer parcel types zzb builds: holders of what it reads, with the
// set of field ids that were present. Parcels of them are read by zzb; writing them back isn't
// needed here.
package com.google.android.gms.auth.api.accounttransfer

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.appset.zzb

abstract class ReadOnlyParcelable : Parcelable {
    override fun describeContents() = 0

    /**
     * Writing throws in this stub, unlike the real parcelable account transfer types, which write
     * their fields to the Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = throw UnsupportedOperationException("read-only stand-in")
}

@Suppress("UNCHECKED_CAST")
private fun <T> creator(classId: Int) = zzb(classId) as Parcelable.Creator<T>

class zzo(val indicatorSet: Set<Int>, val versionCode: Int, val authenticatorData: ArrayList<zzu>?, val progress: Int, val transferBytes: zzs?)

class zzs(
    val versionCode: Int, val registered: ArrayList<String>?, val inProgress: ArrayList<String>?,
    val success: ArrayList<String>?, val failed: ArrayList<String>?, val escrowed: ArrayList<String>?
) : ReadOnlyParcelable() {
    companion object {
        @JvmField val CREATOR = creator<zzs>(22)
    }
}

class zzu(
    val indicatorSet: Set<Int>, val versionCode: Int, val info: zzw?, val accountType: String?,
    val status: String?, val transferBytes: String?
) : ReadOnlyParcelable() {
    companion object {
        @JvmField val CREATOR = creator<zzu>(23)
    }
}

class zzw(
    val indicatorSet: Set<Int>, val versionCode: Int, val accountType: String?, val status: Int,
    val transferBytes: ByteArray?, val pendingIntent: PendingIntent?, val deviceMetaData: DeviceMetaData?
) : ReadOnlyParcelable() {
    companion object {
        @JvmField val CREATOR = creator<zzw>(24)
    }
}

class DeviceMetaData(
    val minAgeOfLockScreen: Long, val versionCode: Int, val isLockScreenSolved: Boolean,
    val isChallengeAllowed: Boolean
) : ReadOnlyParcelable() {
    companion object {
        @JvmField val CREATOR = creator<DeviceMetaData>(25)
    }
}
