package tc

import com.jalvavia.mytv.player.ExoMediaController

/** The player binding's way to seek: through its controller. */
class PlaybackController(private val controller: ExoMediaController) {
    fun seekTo(positionMs: Long?) = controller.seekTo(positionMs)
}
