/*
 * Speaks text aloud through one TextToSpeech engine that every caller shares. The engine is built
 * on first use, and InitListener sets US English once startup does not fail. speak picks the speak
 * overload by platform level, and QUEUE_FLUSH drops any queued utterance.
 */
package dranevik.english.vocabuilder.utils.tts

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.speech.tts.TextToSpeech
import java.util.HashMap
import java.util.Locale

class TtsManager {
    companion object {
        /**
         * This engine is reused by later calls, so a context passed after the first one does not
         * build another engine.
         */
        private var speech: TextToSpeech? = null

        private object InitListener : TextToSpeech.OnInitListener {

            override fun onInit(status: Int) {
                if (status != TextToSpeech.ERROR) {
                    val tts = TtsManager.speech
                    tts?.language = Locale.US
                }
            }
        }

        fun getOrCreateTextToSpeech(context: Context): TextToSpeech {
            if (TtsManager.speech == null) {
                TtsManager.speech = TextToSpeech(context, InitListener)
            }
            return TtsManager.speech as TextToSpeech
        }

        fun speak(context: Context, text: String) {
            // API 21 and later take the utterance id as a string argument. Older versions pass the
            // id through the parameter map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TtsManager.speakWithUtteranceId(context, text)
            } else {
                TtsManager.speakLegacy(context, text)
            }
        }

        @Suppress("deprecation")
        private fun speakLegacy(context: Context, text: String) {
            val param = HashMap<String?, String?>()
            param.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId")
            TtsManager.getOrCreateTextToSpeech(context)
                .speak(text, TextToSpeech.QUEUE_FLUSH, param)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun speakWithUtteranceId(context: Context, text: String) {
            TtsManager.getOrCreateTextToSpeech(context)
                .speak(text, TextToSpeech.QUEUE_FLUSH, null, "" + this.hashCode())
        }
    }
}
