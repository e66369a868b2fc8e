// Stand-in for the Fabric SDK (crash reporting is not rebuilt): it takes the kits and sends nothing.
package io.fabric.sdk.android

import android.content.Context

object Fabric {
    @JvmStatic
    fun with(context: Context, vararg kits: Kit) {
    }
}
