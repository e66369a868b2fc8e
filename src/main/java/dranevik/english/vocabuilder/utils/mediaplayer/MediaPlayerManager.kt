/*
 * Plays a raw audio resource, looked up by name, through one shared manager that holds at most one
 * MediaPlayer. getInstance creates that manager on first use and returns the same object
 * afterwards. playRawResource finds the resource, stops and releases any earlier player, then
 * creates and starts a new one.
 */
package dranevik.english.vocabuilder.utils.mediaplayer

import android.content.Context
import android.media.MediaPlayer

class MediaPlayerManager {
    /**
     * Holds the current sound. It is null before the first play and again briefly between release
     * and re-creation.
     */
    private var player: MediaPlayer? = null

    interface PlayerCallback

    /**
     * Starts playback when the player reports that it is prepared.
     */
    private class PlayOnPreparedListener : MediaPlayer.OnPreparedListener {
        private val callback: PlayerCallback? = null

        override fun onPrepared(mp: MediaPlayer) {
            mp.start()
            if (callback != null) {
                // PlayerCallback declares no methods, so there is nothing to notify
            }
        }
    }

    companion object {

        private var instance: MediaPlayerManager? = null

        fun getInstance(): MediaPlayerManager {
            if (instance == null) {
                instance = MediaPlayerManager()
            }
            return instance as MediaPlayerManager
        }

        fun playRawResource(manager: MediaPlayerManager, context: Context, fileName: String) {
            // getIdentifier returns 0 when no raw resource has this name, so an unknown name plays
            // nothing and leaves the current sound alone.
            val rawId = context.resources.getIdentifier(fileName, "raw", context.packageName)
            if (rawId != 0) {
                if (manager.player != null) {
                    try {
                        if (manager.player!!.isPlaying) {
                            manager.player?.stop()
                        }
                        manager.player?.release()
                        manager.player = null
                    } catch (e: Exception) {
                    }

                }
                manager.player = MediaPlayer.create(context, rawId)
                manager.player?.setOnCompletionListener(null)
                manager.player?.setOnErrorListener(null)
                manager.player?.setOnPreparedListener(MediaPlayerManager.PlayOnPreparedListener())
                try {
                    manager.player?.start()
                } catch (e: Exception) {
                }

            }
        }
    }
}
