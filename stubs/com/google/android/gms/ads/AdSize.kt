// Stand-in for the Google Mobile Ads SDK's AdSize (the ad service is not rebuilt): a slot's size in dp.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
