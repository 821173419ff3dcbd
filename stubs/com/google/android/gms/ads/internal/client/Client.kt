// Stand-in for the Mobile Ads client internals MyApplication drives at start-up: the client zzco,
// its start-up listener zzei, the background start zzec and the flag holder zzba.
package com.google.android.gms.ads.internal.client

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.internal.util.zzaw
import com.google.android.gms.internal.ads.zzbbm
import com.google.android.gms.internal.ads.zzbnt

class zzco {
    private var listener: zzei? = null

    @Throws(RemoteException::class)
    fun zzs(listener: zzei) {
        this.listener = listener
    }

    /** Takes the mediation adapter creator; no adapters are served. */
    @Throws(RemoteException::class)
    fun zzo(adapterCreator: zzbnt) {
    }

    /** Starts: with no service to wait for, start-up ends at once. */
    fun zzk() {
        listener?.zzb(InitializationStatus())
    }
}

class zzei(private val manager: zzaw) {
    fun zzb(status: InitializationStatus) = manager.onStarted(status)
}

class zzec(private val manager: zzaw, private val context: Context, private val variant: Int) : Runnable {
    override fun run() = manager.zzz(context)
}

class zzba private constructor() {
    @JvmField val zzd = zzbbm()

    companion object {
        @JvmField val zza = zzba()
    }
}
