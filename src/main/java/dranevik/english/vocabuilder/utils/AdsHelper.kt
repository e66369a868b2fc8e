package dranevik.english.vocabuilder.utils

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dranevik.english.vocabuilder.R

/**
 * Puts one ad view for the Google unit id into a container and asks it for an ad. The Facebook
 * unit ids are taken but not used: no Facebook SDK is part of the app.
 */
object AdsHelper {
    /**
     * Same as showAds and loadBanner: one banner under the Google id.
     */
    fun loadAds(context: Context, container: ViewGroup, facebookIdRes: Int, googleIdRes: Int) {
        loadBanner(context, container, facebookIdRes, googleIdRes)
    }

    fun showAds(context: Context, container: ViewGroup, facebookIdRes: Int, googleIdRes: Int) {
        loadBanner(context, container, facebookIdRes, googleIdRes)
    }

    /**
     * Every call adds another AdView, so calling twice on one container shows two ads.
     */
    fun loadBanner(context: Context, container: ViewGroup, facebookIdRes: Int, googleIdRes: Int) {
        addAdView(context, container, googleIdRes, AdSize.BANNER)
    }

    /**
     * Same ad view as a banner but at medium rectangle size, under the Google id.
     */
    fun loadNativeAds(context: Context, container: ViewGroup, facebookIdRes: Int, googleIdRes: Int) {
        addAdView(context, container, googleIdRes, AdSize.MEDIUM_RECTANGLE)
    }

    fun loadBottomNativeAds(context: Context, container: ViewGroup) {
        // Always the unit id of the result screen's bottom slot.
        addAdView(context, container, R.string.adsGg_ResultTestFragmentBottom, AdSize.MEDIUM_RECTANGLE)
    }

    private fun addAdView(context: Context, container: ViewGroup, googleIdRes: Int, size: AdSize) {
        val adView = AdView(context)
        adView.adSize = size
        // getString throws if googleIdRes is not a string resource.
        adView.adUnitId = context.getString(googleIdRes)
        // The view is in the container before the request goes out.
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
