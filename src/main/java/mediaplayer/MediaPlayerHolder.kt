/*
 * Owns one ExoPlayer built at construction and keeps the item last passed to play, even after the
 * player is released.
 */
package mediaplayer

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

/** A screen's player: the ExoPlayer (null once released) and the item it plays. */
class MediaPlayerHolder(context: Context) {
    @JvmField var exoPlayer: SimpleExoPlayer? = SimpleExoPlayer.Builder(context).build()

    @JvmField val currentItem = CurrentItem()

    class CurrentItem {
        @JvmField var value: MediaItem? = null
    }

    fun play(item: MediaItem) {
        currentItem.value = item
        exoPlayer?.run {
            setMediaItem(item)
            prepare()
            play()
        }
    }

    fun seekTo(positionMs: Long) {
        exoPlayer?.seekTo(positionMs)
    }

    fun release() {
        exoPlayer?.release()
        // Clearing the field turns later play and seekTo calls into no-ops instead of calls on a
        // released player.
        exoPlayer = null
    }
}
