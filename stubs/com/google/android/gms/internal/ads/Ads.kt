// Stand-in for Mobile Ads internals: its flags (each reads its default), executors, logging, the
// mediation adapter creator, and the zzbzx parcel type.
package com.google.android.gms.internal.ads

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class zzbbm {
    /** A flag's value: its default. */
    fun zzb(flag: Any): Any = flag

    companion object {
        /** The flag for starting on a background thread: off. */
        @JvmField val zzjI: Any = false

        @JvmStatic
        fun zza(context: Context) {
        }
    }
}

class zzbdd private constructor(private val value: Any) {
    fun zze() = value

    companion object {
        @JvmField val zza = zzbdd(false)
        @JvmField val zzb = zzbdd(false)
    }
}

class zzbnt

object zzbzg {
    @JvmField val zza: Executor = Executors.newSingleThreadExecutor()
    @JvmField val zzb: Executor = Executors.newSingleThreadExecutor()
}

object zzbzr {
    @JvmStatic
    fun zze(message: String) {
        Log.i("Ads", message)
    }

    @JvmStatic
    fun zzk(message: String, error: Throwable) {
        Log.e("Ads", message, error)
    }
}

class zzbzx(val afmaVersion: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(afmaVersion)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<zzbzx> {
            override fun createFromParcel(source: Parcel) = zzbzx(source.readString())

            override fun newArray(size: Int) = arrayOfNulls<zzbzx>(size)
        }
    }
}
