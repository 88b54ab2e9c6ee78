/*
 * Opens MoviePlayerFragment on a freshly built MainActivity with a JSON-encoded Movie argument and
 * checks the ExoPlayer-backed controls: title, played link, seeking, reset and play/pause,
 * auto-hiding of the control layout, the info dialog and the focus labels. openPlayer stores the
 * ActivityController in opened, and close destroys it after each test; reading activity before
 * openPlayer throws. idle advances Robolectric's main-looper clock by the given number of seconds,
 * which reaches timer-driven behaviour without real waiting.
 */
package ui

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.jalvavia.extension.json
import com.jalvavia.mytv.MainActivity
import com.jalvavia.mytv.player.DialogPlayerMovieInfo
import com.jalvavia.mytv.player.ExoMediaController
import com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment
import com.jalvavia.tvmanager.data.movie.Movie
import com.mytv.pro.general.R
import databinding.MovieInfoPlayerBinding
import kotlinx.serialization.encodeToString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    /**
     * The test expects the player to play this link without its leading "ffmpeg " word.
     */
    private val movie = Movie("301", "Long Road North", "ffmpeg http://127.0.0.1:9/vod/301")
    private var opened: ActivityController<MainActivity>? = null
    private val activity get() = opened!!.get()

    @After
    fun close() {
        opened?.destroy()
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun openPlayer(): MoviePlayerFragment {
        opened = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The movie goes in as JSON from the shared json instance under the argument key "movie".
        host.navController.navigate(R.id.moviePlayerFragment, bundleOf("movie" to json.encodeToString(movie)))
        idle()
        // After idling, the navigation host's primary fragment is the destination just navigated
        // to.
        return host.childFragmentManager.primaryNavigationFragment as MoviePlayerFragment
    }

    @Test
    fun buttonsActOnThePlayerAndTheControlsHideOnTheTimer() {
        val player = openPlayer()
        val controls = player.presenter.binding as MovieInfoPlayerBinding
        val exo = player.player.exoPlayer!!
        assertEquals("Long Road North", controls.titleText.text.toString())
        assertEquals("http://127.0.0.1:9/vod/301", player.player.currentItem.value!!.playbackProperties!!.uri.toString())

        // The time bar seeks in 10 s key steps (the stand-in movie has no duration of its own).
        controls.timeBar.setDuration(600_000)
        // One DPAD_RIGHT on the time bar moves the position by 10 000 ms; the position is read
        // only after the looper clock has moved 2 s.
        controls.timeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        idle(2)
        assertEquals(10_000, exo.currentPosition)
        // From 10 000 ms: forward, forward, rewind gives 10 000 + 10 000 + 10 000 − 10 000 = 20
        // 000, so each button also moves by 10 s.
        controls.forwardButton.performClick()
        controls.forwardButton.performClick()
        controls.rewindButton.performClick()
        assertEquals(20_000, exo.currentPosition)

        // Reset both pauses playback and returns to position 0; play/pause then resumes it.
        controls.resetButton.performClick()
        assertFalse(exo.playWhenReady)
        assertEquals(0, exo.currentPosition)
        controls.playPauseButton.performClick()
        assertTrue(exo.playWhenReady)

        // The controls start visible, are gone after 6 s without input, and a DPAD_CENTER key sent
        // to the activity shows them again.
        assertEquals(View.VISIBLE, controls.layout.visibility)
        idle(6)
        assertEquals(View.GONE, controls.layout.visibility)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        assertEquals(View.VISIBLE, controls.layout.visibility)
    }

    @Test
    fun infoShowsTheMovieAndFocusShowsTheButtonsLabel() {
        val player = openPlayer()
        val controls = player.presenter.binding as MovieInfoPlayerBinding
        controls.infoButton.performClick()
        idle()
        // The info button shows a DialogPlayerMovieInfo in the player's child fragment manager
        // under tag "info", filled from the same movie.
        val info = player.childFragmentManager.findFragmentByTag("info") as DialogPlayerMovieInfo
        assertEquals("Long Road North", info.binding.titleText.text.toString())

        // Focusing a control writes its label into infoText and makes that text visible.
        controls.rewindButton.requestFocus()
        assertEquals("Rewind", controls.infoText.text.toString())
        controls.forwardButton.requestFocus()
        assertEquals("Forward", controls.infoText.text.toString())
        assertEquals(View.VISIBLE, controls.infoText.visibility)
    }

    @Test
    fun timeIsShownInMinutesOrHours() {
        // 65 000 ms is 1 min 5 s, shown as mm:ss; 3 725 000 ms is 1 h 2 min 5 s, which switches to
        // h:mm:ss with an unpadded hour.
        assertEquals("01:05", ExoMediaController.formatTime(65_000))
        assertEquals("1:02:05", ExoMediaController.formatTime(3_725_000))
    }
}
