/*
 * Drives the main menu dialog from the TV screen in one long Robolectric test, pressing keys and
 * clicking buttons and checking the navigation destination after each step. Construction stores a
 * serialized Profile under "portalUrl" before launchApp runs, so the app starts with a profile
 * already saved; activity and nav are the two halves of the pair launchApp returns. Every helper
 * ends by idling the main looper, so dialogs, fragment transactions and navigation have settled
 * before the next assertion. Servers is created for each test and closed after it.
 */
package ui

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import com.jalvavia.extension.json
import com.jalvavia.mytv.ui.exit.MenuExitDialog
import com.jalvavia.mytv.ui.menu.MainMenuDialog
import com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment
import com.jalvavia.mytv.ui.movie.search.MovieSearchFragment
import com.jalvavia.mytv.ui.tv.TvFragment
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.service.ChannelUpdateService
import com.mytv.pro.general.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.Servers
import support.appContainer
import support.idleUntil
import support.launchApp
import support.shown

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private val servers = Servers()
    /**
     * The profile is written inside the same initializer that calls launchApp, so it is stored
     * before the app starts; Kotlin runs property initializers in declaration order, which is why
     * activity and nav, declared after app, can read the launched pair.
     */
    private val app = run {
        appContainer().preferences.edit(commit = true) {
            putString("portalUrl", json.encodeToString(Profile.serializer(), Profile(id = 1L, url = "https://portal.example:443/c/",
                portalUrl = "https://portal.example:443/portal.php", mac = "02:00:00:00:00:00")))
        }
        launchApp()
    }
    private val activity = app.first
    private val nav = app.second

    @After
    fun close() = servers.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Throws NullPointerException if the navigation graph has no current destination yet.
     */
    private fun destination() = nav.currentDestination!!.id

    /** Presses [keyCode] on the window of [dialog], or on the activity's. */
    private fun press(keyCode: Int, dialog: DialogFragment? = null) {
        // A full key press is sent as DOWN then UP. A shown dialog is a separate window from the
        // activity, so its keys must be dispatched on the dialog's own window to reach it.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val event = KeyEvent(action, keyCode)
            if (dialog != null) dialog.requireDialog().dispatchKeyEvent(event) else activity.dispatchKeyEvent(event)
        }
        idle()
    }

    private fun click(dialog: DialogFragment, id: Int) {
        // The !! makes a missing button fail the test here rather than the click silently doing
        // nothing.
        dialog.requireDialog().findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Opens the menu with [key] on the TV screen and clicks its [button]. */
    private fun choose(button: Int, key: Int = KeyEvent.KEYCODE_BACK) {
        press(key)
        // Fails with NullPointerException if the key did not open a MainMenuDialog.
        click(activity.shown<MainMenuDialog>()!!, button)
    }

    @Test
    fun theTvScreensMenuReachesEveryScreenByKeysAndClicks() {
        nav.navigate(R.id.tvFragment)
        idle()
        val tv = activity.shown<TvFragment>()!!
        // Back on the TV screen opens the menu, and Back sent to the menu's window closes it
        // again.
        press(KeyEvent.KEYCODE_BACK)
        press(KeyEvent.KEYCODE_BACK, activity.shown<MainMenuDialog>()!!)
        assertNull(activity.shown<MainMenuDialog>())
        // The Menu key also opens the menu; choosing TV there only dismisses it and stays on
        // tvFragment.
        choose(R.id.tv, KeyEvent.KEYCODE_MENU)
        assertNull(activity.shown<MainMenuDialog>())
        assertEquals(R.id.tvFragment, destination())

        // Settings and connections each open a dialog destination. shown<DialogFragment>() picks
        // the dialog on top, and Back sent to its window must return to tvFragment; if it returned
        // null, press would send Back to the activity instead.
        for ((button, dialog) in listOf(R.id.settings to R.id.moviePlayerChoiceFragment, R.id.connections to R.id.portalChoiceFragment)) {
            choose(button)
            assertEquals(dialog, destination())
            press(KeyEvent.KEYCODE_BACK, activity.shown<DialogFragment>())
            assertEquals(R.id.tvFragment, destination())
        }

        val application = shadowOf(RuntimeEnvironment.getApplication())
        // Clearing the recorded starts makes nextStartedService return the start made by the
        // refresh button, not one made earlier by the TV screen.
        application.clearStartedServices()
        choose(R.id.refresh)
        val refresh = application.nextStartedService
        assertEquals(ChannelUpdateService::class.java.name, refresh.component!!.className)
        // Robolectric only records a started service, so the intent is run by hand with flags 0
        // and start id 1.
        Robolectric.buildService(ChannelUpdateService::class.java, refresh).create().startCommand(0, 1)
        // Exit asks for confirmation first; Cancel must close that dialog and leave the app where
        // it is.
        choose(R.id.exit)
        click(activity.shown<MenuExitDialog>()!!, R.id.cancel_button)
        assertNull(activity.shown<MenuExitDialog>())

        // Movies: a movie found opens the player; Back there asks, Cancel stays, Confirm leaves.
        choose(R.id.movie)
        // The search screen is a DialogFragment, so its views are looked up in its dialog rather
        // than in the activity.
        val search = activity.shown<MovieSearchFragment>()!!.requireDialog()
        search.findViewById<EditText>(R.id.search_input)!!.setText("road")
        val grid = search.findViewById<GridView>(R.id.movie_grid)!!
        // Results arrive asynchronously; the test waits until the grid holds the two results for
        // "road".
        idleUntil { grid.adapter.count == 2 }
        grid.performItemClick(null, 0, 0)
        idle()
        val player = activity.shown<MoviePlayerFragment>()!!
        press(KeyEvent.KEYCODE_BACK)
        // Back on the player opens an exit dialog in the player's child fragment manager under tag
        // "exit"; Cancel keeps moviePlayerFragment as the destination.
        click(player.childFragmentManager.findFragmentByTag("exit") as DialogFragment, R.id.cancel_button)
        assertEquals(R.id.moviePlayerFragment, destination())
        press(KeyEvent.KEYCODE_BACK)
        click(player.childFragmentManager.findFragmentByTag("exit") as DialogFragment, R.id.confirm_button)
        assertEquals(R.id.tvFragment, destination())

        // The TV screen shown again still takes the Menu key.
        choose(R.id.series, KeyEvent.KEYCODE_MENU)
        assertEquals(R.id.seriesFragment, destination())
        press(KeyEvent.KEYCODE_SEARCH)
        assertEquals(R.id.seriesSearchFragment, destination())

        // Menu then TV leaves series search and the account info for the TV screen under them.
        backToTv(tv)
        choose(R.id.login)
        assertEquals(R.id.userInfoFragment, destination())
        backToTv(tv)
    }

    /**
     * Checks that the same TvFragment instance is shown, so the screen under the others was
     * returned to rather than made again, then waits for its three categories to load.
     */
    private fun backToTv(tv: TvFragment) {
        press(KeyEvent.KEYCODE_MENU)
        click(activity.shown<MainMenuDialog>()!!, R.id.tv)
        assertSame(tv, activity.shown<TvFragment>())
        idleUntil { tv.binding.tvCategoryList.adapter?.count == 3 }
    }
}
