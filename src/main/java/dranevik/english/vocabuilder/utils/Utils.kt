package dranevik.english.vocabuilder.utils

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.text.Spanned
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import dranevik.english.vocabuilder.R

object Utils {
    /**
     * The styled text of a card, e.g. "<b>Meaning</b> : ..." with the label in bold.
     */
    fun fromHtml(text: String): Spanned {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Closes the soft keyboard of the focused view; without a focused view there is none to close.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A player on the raw "correct" sound, prepared asynchronously: the caller sets the
     * OnPreparedListener that starts it.
     */
    fun createPlayer(context: Context): MediaPlayer {
        val player = MediaPlayer()
        player.setDataSource(context, Uri.parse("android.resource://" + context.packageName + "/" + R.raw.correct))
        // Returns at once; starting the player before it reports prepared is an illegal state.
        player.prepareAsync()
        // The caller owns the player and must release it.
        return player
    }
}
