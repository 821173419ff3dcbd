// Stand-in for the Google Mobile Ads SDK's public types: the ad service isn't rebuilt, so every
// request is served a blank ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.android.billingclient.api.zzcw

class VersionInfo(val majorVersion: Int, val minorVersion: Int, val microVersion: Int) {
    override fun toString() = "$majorVersion.$minorVersion.$microVersion"
}

/** Built from its builder, zzcw. */
class AdRequest(val builder: zzcw)

open class AdError(val code: Int, @JvmField val zzb: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Shows the served ad: a blank view. */
    fun loadAd(adRequest: AdRequest) {
        removeAllViews()
        addView(View(context))
    }
}
