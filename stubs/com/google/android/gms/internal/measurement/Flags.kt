// Stand-in for the measurement SDK's flags: the analytics service isn't rebuilt, so each flag
// reads its off default, and each number 0.
package com.google.android.gms.internal.measurement

object zzow {
    @JvmStatic fun zzh() = 0L
    @JvmStatic fun zzi() = 0L
    @JvmStatic fun zzl() = 0L
    @JvmStatic fun zzp() = 0L
    @JvmStatic fun zzaa() = 0L
    @JvmStatic fun zzao() = 0L
    @JvmStatic fun zzaq() = 0L
    @JvmStatic fun zzax() = 0L
    @JvmStatic fun zzaz() = 0L
    @JvmStatic fun zzbb() = 0L
}

object zzor { @JvmStatic fun zza(): Any = false }

object zzpd { @JvmStatic fun zze(): Any = false }

object zzpi { @JvmStatic fun zzc(): Any = false }

object zzpp { @JvmStatic fun zzb(): Any = false }

object zzqn { @JvmStatic fun zzb(): Any = false }

object zzqz { @JvmStatic fun zzc(): Any = false }

object zzre { @JvmStatic fun zza(): Any = false }

object zzrf {
    @JvmStatic fun zza(): Any = false
    @JvmStatic fun zzf(): Any = false
}

object zzrl {
    @JvmStatic fun zzg(): Any = false
    @JvmStatic fun zzj(): Any = false
}

object zzrr { @JvmStatic fun zza(): Any = false }

object zzrw {
    @JvmStatic fun zzb(): Any = false
    @JvmStatic fun zzc(): Any = false
}
