/*
 * Holds one promoted app's name, icon resource, link and featured flag, which defaults to false.
 */
package dranevik.english.vocabuilder.ui.promote

class PromoteApp @JvmOverloads constructor(val appName: String, val iconRes: Int, val appUrl: String,
                           val featured: Boolean = false){
    companion object
}
