// Stand-in for DataTransport's uptime clock.
package com.google.android.datatransport.runtime.time

import android.os.SystemClock

class UptimeClock(val kind: Int) {
    fun getTime() = SystemClock.elapsedRealtime()
}
