// Stand-in for the Audience Network ads SDK (not rebuilt, no network): keeps that it was initialised.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    var initialized = false

    @JvmStatic fun initialize(context: Context) {
        initialized = true
    }
}
