// Stand-in for the Mobile Ads ad request builder (kept under this shrunk name by the app's build).
package com.android.billingclient.api

class zzcw(val id: Int)
