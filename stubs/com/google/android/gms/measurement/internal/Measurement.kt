// Stand-in for the measurement SDK's flag supplier type and its background worker.
package com.google.android.gms.measurement.internal

import java.util.concurrent.Executor

fun interface zzfx {
    fun zza(): Any?
}

class zzjw(val executor: Executor, val kind: Int)
