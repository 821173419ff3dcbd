// Stand-in for DataTransport's uptime clock, in the form Tag builds it.
package com.google.android.datatransport.runtime.time

class UptimeClock(val kind: Int)
