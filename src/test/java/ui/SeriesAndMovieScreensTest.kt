/*
 * Exercises movie search, player choice, the series screen, series info and series search against
 * servers started for each test. As in the other screen tests, a Profile is stored before
 * launchApp, and activity and nav are read from the launched pair. seriesVM is fetched from the
 * activity's ViewModelProvider on each access, so it is the activity-scoped SeriesVM the screens
 * share, which lets tests set selectedSeries before navigating and read results afterwards.
 * idleUntil waits for asynchronous loads, while settle is used where a test must show that
 * something does not happen.
 */
package ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import com.jalvavia.extension.json
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment
import com.jalvavia.mytv.ui.movie.player.MoviePlayerChoiceFragment
import com.jalvavia.mytv.ui.movie.search.MovieSearchFragment
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.mytv.pro.general.R
import entity.Category
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.Servers
import support.appContainer
import support.idleUntil
import support.launchApp
import support.shown
import support.uncaught

@RunWith(RobolectricTestRunner::class)
class SeriesAndMovieScreensTest {
    private val servers = Servers()
    private val container = appContainer()
    private val profile = Profile(id = 1L, url = "https://portal.example:443/c/", portalUrl = "https://portal.example:443/portal.php",
        mac = "02:00:00:00:00:00")
    private val app = run {
        container.preferences.edit(commit = true) { putString("portalUrl", json.encodeToString(Profile.serializer(), profile)) }
        launchApp()
    }
    private val activity = app.first
    private val nav = app.second
    private val seriesVM get() = ViewModelProvider(activity)[SeriesVM::class.java]

    @After
    fun close() = servers.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets answers on their way from the stand-in portal arrive. */
    private fun settle() = repeat(40) { Thread.sleep(25); idle() }

    /** The link the movie player plays, once it has one: the stand-in portal's for [stream]. */
    private fun assertPlays(stream: String) {
        val player = activity.shown<MoviePlayerFragment>()!!.player
        idleUntil { player.currentItem.value != null }
        val link = player.currentItem.value!!.playbackProperties!!.uri.toString()
        // The link must start with the local portal address, the profile's mac and the given
        // query; passing link as the message shows it on failure.
        assertTrue(link, link.startsWith("http://127.0.0.1:${servers.portalPort}/play/movie.php?mac=02:00:00:00:00:00&$stream&play_token="))
    }

    private fun type(root: View, id: Int, text: String) {
        root.findViewById<EditText>(id)!!.setText(text)
        idle()
    }

    @Test
    fun movieSearchFillsTheGridFromThreeCharactersAndOpensTheMovie() {
        nav.navigate(R.id.movieSearchFragment)
        idle()
        val root = activity.shown<MovieSearchFragment>()!!.requireDialog().window!!.decorView
        val grid = root.findViewById<GridView>(R.id.movie_grid)!!
        // Four letters fill the grid with two movies and two letters empty it, so searching starts
        // at three characters.
        type(root, R.id.search_input, "road")
        idleUntil { grid.adapter.count == 2 }
        type(root, R.id.search_input, "ro")
        assertEquals(0, grid.adapter.count)
        // A search still running when the text gets short does not fill the grid.
        root.findViewById<EditText>(R.id.search_input)!!.setText("road")
        type(root, R.id.search_input, "ro")
        settle()
        assertEquals(0, grid.adapter.count)
        type(root, R.id.search_input, "road")
        idleUntil { grid.adapter.count == 2 }
        // Position 1 is the second result, whose stream is 303.
        grid.performItemClick(null, 1, 1)
        idle()
        assertEquals(R.id.moviePlayerFragment, nav.currentDestination!!.id)
        assertPlays("stream=303")
    }

    @Test
    fun playerChoiceSavesTheChoiceAndSetsBothViewModels() {
        nav.navigate(R.id.moviePlayerChoiceFragment)
        idle()
        val choice = activity.shown<MoviePlayerChoiceFragment>()!!
        val list = choice.requireDialog().findViewById<ListView>(R.id.player_list)!!
        // The list shows one row per PlayerType value; the click on position 1 is expected to pick
        // VLC_PLAYER.
        assertEquals(PlayerType.values().size, list.adapter.count)
        list.performItemClick(null, 1, 1)
        idle()
        // The choice is stored JSON-encoded under "player_type", both MovieVM and SeriesVM take
        // it, and the dialog closes.
        assertEquals("\"VLC_PLAYER\"", container.preferences.getString("player_type", null))
        assertEquals(PlayerType.VLC_PLAYER, ViewModelProvider(activity)[MovieVM::class.java].playerType.value)
        assertEquals(PlayerType.VLC_PLAYER, seriesVM.playerType.value)
        assertEquals(null, choice.dialog)
    }

    @Test
    fun seriesScreenShowsCategoriesAndPagesAndBackReturnsFocus() {
        runBlocking {
            // Two series categories inserted through historyDao give the category list its two
            // rows.
            container.database.historyDao().insertAll(listOf(Category("1", "Drama", CategoryType.SERIES, false, false, "1"),
                Category("2", "Comedy", CategoryType.SERIES, false, false, "1")))
        }
        nav.navigate(R.id.seriesFragment)
        idle()
        val categories = activity.findViewById<ListView>(R.id.list_view)!!
        idleUntil { categories.adapter?.count == 2 }
        // A nonzero size shows the list was laid out, not only filled.
        assertTrue(categories.width > 0 && categories.height > 0)
        categories.performItemClick(null, 0, 0)
        // The first page fits on the grid, so its end is shown and the next page loads.
        idleUntil { seriesVM.seriesList.value?.size == 3 }
        val grid = activity.findViewById<GridView>(R.id.series_grid)!!
        // Three series after one click show that a second page loaded; the grid keeps the order
        // 102, 101, 103.
        assertEquals(listOf("102", "101", "103"), (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as Series).id })
        // Back on the series grid stays on seriesFragment and moves focus to return_focus_view
        // instead of leaving the screen.
        activity.onBackPressed()
        idle()
        assertEquals(R.id.seriesFragment, nav.currentDestination!!.id)
        assertTrue(activity.findViewById<View>(R.id.return_focus_view)!!.isFocused)
        // Position 2 is series 103, which becomes selectedSeries.
        grid.performItemClick(null, 2, 2)
        idle()
        assertEquals(R.id.seriesInfoFragment, nav.currentDestination!!.id)
        assertEquals("103", seriesVM.selectedSeries.value!!.id)
        // Categories that change under series info reach the series screen when it is shown again.
        assertEquals(emptyList<Throwable>(), uncaught {
            runBlocking { container.database.historyDao().insertAll(listOf(Category("3", "Kids", CategoryType.SERIES, false, false, "1"))) }
            settle()
        })
        nav.popBackStack()
        idleUntil { activity.findViewById<ListView>(R.id.list_view)?.adapter?.count == 3 }
    }

    @Test
    fun seriesInfoLoadsSeasonsTogglesTheFavouriteAndFollowsTheHistory() {
        val series = Series(id = "101", profileId = "1", categoryId = "1", name = "Harbour Lights")
        // Setting selectedSeries on the shared view model before navigating is how series info
        // gets the series to show.
        seriesVM.selectedSeries.value = series
        nav.navigate(R.id.seriesInfoFragment)
        idleUntil { seriesVM.loadState.value != null }
        assertEquals("Harbour Lights", activity.findViewById<TextView>(R.id.title_text)!!.text)
        // Season 1 has three episodes and season 2 has two.
        assertEquals(listOf("1" to 3, "2" to 2), seriesVM.loadState.value!!.seasons.map { it.seasonNumber to it.episodeList.size })
        val favourite = activity.findViewById<TextView>(R.id.favorite_button)!!
        // Waits until the button has a click listener so the click is not lost.
        idleUntil { favourite.hasOnClickListeners() }
        // The first click adds the favourite and turns the label to Delete Fav; the second removes
        // it from the database for profile 1 and the label returns to Add Fav.
        favourite.performClick()
        idleUntil { favourite.text == "Delete Fav" }
        favourite.performClick()
        idleUntil { runBlocking { container.database.seriesDao().getFavorites("1") }.isEmpty() }
        idleUntil { favourite.text == "Add Fav" }

        // A history entry for episode 2 makes View play that episode, so the link carries
        // series=101&episode=2, and the history for profile 1 then holds only series 101.
        seriesVM.insertSeriesHistory(SeriesHistory("1", "101", "2"))
        idleUntil { seriesVM.lastHistory.value?.episodeId == "2" }
        activity.findViewById<View>(R.id.view_button)!!.performClick()
        idle()
        assertEquals(R.id.moviePlayerFragment, nav.currentDestination!!.id)
        assertPlays("series=101&episode=2")
        idleUntil { runBlocking { container.database.seriesDao().getHistory("1") }.map { it.id } == listOf("101") }
    }

    @Test
    fun seriesSearchFillsTheGridFromThreeCharactersAndOpensTheSeries() {
        nav.navigate(R.id.seriesSearchFragment)
        idle()
        val grid = activity.findViewById<GridView>(R.id.series_grid)!!
        // Two letters leave the grid empty; then a four-letter search cut back to two letters
        // before its reply must not fill it either.
        type(activity.window.decorView, R.id.search_input, "ni")
        assertEquals(0, grid.adapter.count)
        activity.findViewById<EditText>(R.id.search_input)!!.setText("night")
        type(activity.window.decorView, R.id.search_input, "ni")
        settle()
        assertEquals(0, grid.adapter.count)
        type(activity.window.decorView, R.id.search_input, "night")
        idleUntil { grid.adapter.count == 2 }
        grid.performItemClick(null, 0, 0)
        idle()
        assertEquals(R.id.seriesInfoFragment, nav.currentDestination!!.id)
        // Position 0 of the "night" results is series 103.
        assertEquals("103", seriesVM.selectedSeries.value!!.id)
    }
}
