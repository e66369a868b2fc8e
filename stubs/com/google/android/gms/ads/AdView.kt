// Stand-in for the Google Mobile Ads SDK's AdView (the ad service is not rebuilt): a view that
// keeps its unit id and size and shows no ad; loadAd fetches nothing.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

class AdView(context: Context) : View(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null

    fun loadAd(request: AdRequest) {
    }
}
