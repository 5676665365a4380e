// Stand-in for the IronSource ads SDK (not rebuilt): ads load at once, on the main thread.
package com.ironsource.mediationsdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InterstitialListener

object IronSource {
    enum class AD_UNIT { BANNER, INTERSTITIAL }

    private val main = Handler(Looper.getMainLooper())
    private var interstitialListener: InterstitialListener? = null
    var interstitialsShown = 0

    fun init(activity: Activity, appKey: String, vararg adUnits: AD_UNIT) {}
    fun setMetaData(key: String, value: String) {}
    fun createBanner(activity: Activity, size: ISBannerSize) = IronSourceBannerLayout(activity)
    fun loadBanner(banner: IronSourceBannerLayout) = main.post { banner.listener?.onBannerAdLoaded() }
    fun setInterstitialListener(listener: InterstitialListener) { interstitialListener = listener }
    fun loadInterstitial() = main.post { interstitialListener?.onInterstitialAdReady() }
    fun showInterstitial() { interstitialsShown++ }
}

enum class ISBannerSize { BANNER }

class IronSourceBannerLayout(activity: Activity) : FrameLayout(activity) {
    var listener: BannerListener? = null
    fun setBannerListener(listener: BannerListener) { this.listener = listener }
}
