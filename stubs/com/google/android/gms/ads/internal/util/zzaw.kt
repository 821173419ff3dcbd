// Stand-in for the Mobile Ads settings manager that MyApplication drives to start the SDK: zzb
// guards the start-up state, zzc queues the listeners, zze is set while starting and zzf once
// started. Start-up completes through the zzei listener handed to the client, zza_3.
package com.google.android.gms.ads.internal.util

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.internal.client.zzco

class zzaw private constructor() {
    @JvmField val zzb = Any()
    @JvmField val zzc = ArrayList<OnInitializationCompleteListener>()
    @JvmField val zzd = Any()
    @JvmField var zze = false
    @JvmField var zzf = false
    @JvmField val zza_3 = zzco()

    /** The start-up status of an SDK that has already started. */
    fun zze() = InitializationStatus()

    /** Prepares the client for the app; the stand-in client needs nothing from it. */
    fun zzA(context: Context) {
    }

    /** Starts the SDK on the calling thread. */
    fun zzz(context: Context) {
        zza_3.zzk()
    }

    /** Called by the client once start-up ends: marks it done and calls the queued listeners. */
    fun onStarted(status: InitializationStatus) {
        val listeners = synchronized(zzb) {
            zze = false
            zzf = true
            ArrayList(zzc).also { zzc.clear() }
        }
        listeners.forEach { it.onInitializationComplete(status) }
    }

    companion object {
        private val instance = zzaw()

        @JvmStatic
        fun zzf() = instance
    }
}
