// Stand-in for the Mobile Ads view option types zzb builds: plain holders of what it reads.
package com.google.android.gms.ads.formats

import android.os.IBinder

class AdManagerAdViewOptions(val manualImpressionsEnabled: Boolean, val delegate: IBinder?)

class PublisherAdViewOptions(val manualImpressionsEnabled: Boolean, val appEventListener: IBinder?, val delegate: IBinder?)
