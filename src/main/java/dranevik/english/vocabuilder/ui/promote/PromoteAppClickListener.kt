/*
 * Passes the row's app to the adapter's listener, read at click time.
 */
package dranevik.english.vocabuilder.ui.promote

import android.view.View

internal class PromoteAppClickListener(private val adapter: PromoteAppAdapter, private val app: PromoteApp?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onPromoteAppClick(app)
    }
}
