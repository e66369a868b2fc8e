/*
 * Forwards a snackbar action click to the ActionListener handed over by BaseFragment.showSnackbar.
 */
package dranevik.english.vocabuilder.ui.base

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class SnackbarClickListener(
    private val snackbar: Snackbar,
    private val message: String,
    private val duration: Int,
    private val listener: BaseFragment.ActionListener,
    private val actionText: String?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onAction()
    }
}
