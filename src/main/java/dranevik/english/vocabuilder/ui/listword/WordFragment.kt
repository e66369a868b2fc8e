/*
 * Displays one word card: the word, its meaning and its example rendered from HTML, an ad banner
 * and two buttons. One button speaks the word through TtsManager. The other launches the system
 * speech recognizer, whose top result returns in onActivityResult and is compared with the word. A
 * match plays a "correct" sound; a miss plays "wrong" and shows a snackbar with the heard text and
 * a retry action. The word lives in the arguments Bundle and must be set before the views are
 * initialised.
 */
package dranevik.english.vocabuilder.ui.listword

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.snackbar.Snackbar
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.database.b.Word
import dranevik.english.vocabuilder.ui.base.BaseFragment
import dranevik.english.vocabuilder.utils.AdsHelper
import dranevik.english.vocabuilder.utils.Utils
import dranevik.english.vocabuilder.utils.mediaplayer.MediaPlayerManager
import dranevik.english.vocabuilder.utils.tts.TtsManager
import java.util.Locale

class WordFragment : BaseFragment(), BaseFragment.OnViewClickListener {

    override fun getLayoutResId() = R.layout.fragment_word

    /**
     * Kept in the arguments, so a page that the system restores without getItem still has its word.
     */
    var word: Word
        get() = arguments!!.getSerializable("word") as Word
        set(value) { arguments = Bundle().apply { putSerializable("word", value) } }

    override fun initViews() {

        // Load Ads
        AdsHelper.loadBanner(requireContext(), requireView().findViewById<FrameLayout>(R.id.adsContainer), R.string.adsFb_ListWord, R.string.adsGg_ListWord)

        requireView().findViewById<AppCompatTextView>(R.id.tvVocabulary).text = Utils.fromHtml(word.word)
        requireView().findViewById<AppCompatTextView>(R.id.tvMeaning).text = Utils.fromHtml("<b>Meaning</b> : ${word.meaning}")
        requireView().findViewById<AppCompatTextView>(R.id.tvExample).text = Utils.fromHtml("<b>Example</b> : ${word.example}")

        // Both buttons route to onViewClick on this fragment, which dispatches on the view id.
        setOnClickListeners(listOf(requireView().findViewById<AppCompatImageButton>(R.id.btnSpeakVocabulary), requireView().findViewById<AppCompatImageButton>(R.id.btnOpenVoice)), this)

    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btnSpeakVocabulary -> {

                TtsManager.speak(requireContext(), word.word)
            }
            R.id.btnOpenVoice -> {
                startSpeechRecognition()
            }
        }
    }

    private fun startSpeechRecognition() {
        // The outer catch swallows any NullPointerException from building the intent or showing
        // the toast, so those failures end silently.
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())

            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            try {
                // Result is delivered to onActivityResult with request code 100
                startActivityForResult(intent, 100)
            } catch (e: ActivityNotFoundException) {
                // If the fragment is detached, activity!! throws here and the outer catch ends the
                // call without a toast.
                Toast.makeText(activity!!.applicationContext,
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show()
            }
        } catch (e: NullPointerException) {
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled recognition, another request code or missing data is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the recognizer's first and best guess is checked; a null result list throws
                // and is silently caught below.
                val userVoice = result[0]
                // The comparison ignores case but not extra words: "Apple" matches apple, while
                // "an apple" counts as wrong.
                if (userVoice.toLowerCase() == word.word.toLowerCase()) {
                    MediaPlayerManager.playRawResource(MediaPlayerManager.getInstance(), requireContext(), "correct")
                } else {
                    MediaPlayerManager.playRawResource(MediaPlayerManager.getInstance(), requireContext(), "wrong")
                    // The heard text follows the txt_result string, so the user sees what the
                    // recognizer understood.
                    showSnackbar("${getString(R.string.txt_result)} : $userVoice", Snackbar.LENGTH_LONG,
                        getString(R.string.txt_try_again), object : BaseFragment.ActionListener {
                            override fun onAction() {
                                // Retrying relaunches recognition, so its result comes back
                                // through this same method.
                                startSpeechRecognition()
                            }

                        })
                }
            } catch (e: NullPointerException) {

            }

        }
    }

    companion object {

    }
}
