// Stand-in for the Google Mobile Ads SDK's AdRequest (the ad service is not rebuilt): an empty request.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
