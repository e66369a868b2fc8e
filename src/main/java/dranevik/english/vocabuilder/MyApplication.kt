/*
 * Sets up process-wide services before any activity starts: multidex, Crashlytics and Answers
 * through Fabric, Mobile Ads with the app id resource, the shared text-to-speech instance, and a
 * Decryptor built from a key that native code returns.
 */
package dranevik.english.vocabuilder

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.google.android.gms.ads.MobileAds
import io.fabric.sdk.android.Fabric
import dranevik.english.vocabuilder.utils.Decryptor
import dranevik.english.vocabuilder.utils.tts.TtsManager

class MyApplication : MultiDexApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics())
        Fabric.with(this, Answers())
        MobileAds.initialize(applicationContext, getString(R.string.app_ads_id))
        TtsManager.getOrCreateTextToSpeech(this)
        Decryptor(getSecretKey())
    }

    private external fun getSecretKey(): String

    companion object {
        init {
            // The companion's init block runs when the MyApplication class is loaded, so
            // native-lib is loaded before onCreate calls the external getSecretKey.
            System.loadLibrary("native-lib")
        }
    }

}
