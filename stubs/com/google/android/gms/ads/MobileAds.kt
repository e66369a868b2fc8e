// Stand-in for the Google Mobile Ads SDK (the ad service is not rebuilt): initialising does nothing.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, appId: String) {
    }
}
