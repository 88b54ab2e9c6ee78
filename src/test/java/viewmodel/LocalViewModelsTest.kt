/*
 * Robolectric tests that drive CategoryVM, ChannelVM and SeriesVM against a fresh app container
 * and check the results through the container's database, repositories and the view models' own
 * reads. Most view-model calls finish in the background, so each test makes its calls, polls with
 * idleUntil until the stored state appears, and only then asserts. The database is closed after
 * every test, and the play-link test also opens Servers and closes it around its body.
 */
package viewmodel

import androidx.lifecycle.Observer
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.mytv.ui.tv.viewmodel.TvUseCase.MediaItemType
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import entity.Category
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.appContainer
import support.Servers
import support.idleUntil
import support.viewModel

@RunWith(RobolectricTestRunner::class)
class LocalViewModelsTest {
    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own container,
     * and close() shuts down that container's database.
     */
    private val container = appContainer()
    private val profile = Profile(id = 1L)
    private fun tv(id: String) = Category(id, "c$id", CategoryType.TV, false, false, "1")
    /**
     * The default category id "5" matches tv("5"), which the channel test reads from.
     */
    private fun channel(id: String, categoryId: String = "5", position: Int = 0) =
        Channel(id, "1", categoryId, "ch$id", "ffmpeg http://localhost/ch/$id", position = position)

    @After
    fun close() = container.database.close()

    @Test
    fun categoriesAddHideLockAndVisibility() {
        val vm = container.viewModel<CategoryVM>()
        val messages = mutableListOf<String>()
        vm.toastMessage.observeForever(Observer { messages += it })
        vm.addCategory(profile, tv("7"))
        // addCategory returns before it writes, so the test waits for the sort row before it reads
        // it.
        idleUntil { runBlocking { container.database.categorySortDao().getSort("1", CategoryType.TV) } != null }
        // The test expects the stored category to be named "1" rather than "c7", and expects "1"
        // as the first toast.
        val added = tv("7").copy(name = "1")
        assertEquals(listOf("7"), runBlocking { container.database.categorySortDao().getSort("1", CategoryType.TV)!!.categoryIds })
        vm.lockCategory(added)
        idleUntil { messages.size == 1 }
        // tv("8") was never added or locked, and the test expects the refusal toast for it.
        vm.hideCategory(tv("8"))
        idleUntil { messages.size == 2 }
        vm.hideCategory(added.copy(locked = true))
        idleUntil { messages.size == 3 }
        assertEquals(listOf("1", "Category can't hided!", "${added.copy(locked = true)} hided!"), messages)
        val stored = runBlocking { container.categoryRepository.observe("1", CategoryType.TV, false).first().single() }
        assertEquals(added.copy(hidden = true, locked = true), stored)
        // With the only category hidden, the observe call with true gives nothing, so that flag is
        // expected to leave out hidden categories.
        assertTrue(runBlocking { container.categoryRepository.observe("1", CategoryType.TV, true).first() }.isEmpty())

        vm.updateVisibility(listOf(stored.copy(hidden = false)))
        idleUntil { runBlocking { container.categoryRepository.observe("1", CategoryType.TV, true).first() }.isNotEmpty() }
        // tv("9") is hidden, so only the visible stored category's name "1" remains.
        assertEquals(arrayListOf("1"), CategoryVM.visibleCategoryNames(listOf(stored.copy(hidden = false), tv("9").copy(hidden = true))))
    }

    @Test
    fun channelsHistoryFavouritesSortHideAndLock() = runBlocking {
        val vm = container.viewModel<ChannelVM>()
        // Seeds the order directly through the repository, so getChannels has channels to return
        // before any view-model write.
        container.channelSortRepository.updateSort("1", "5", listOf(channel("a"), channel("b")))
        assertEquals(listOf("a", "b"), vm.getChannels(profile, tv("5")).map { it.id })
        vm.updateChannelSort(profile, tv("5"), listOf(channel("b"), channel("a")))
        idleUntil { runBlocking { vm.getChannels(profile, tv("5")).map { it.id } } == listOf("b", "a") }

        vm.favChannel(profile, tv("5"), channel("a"))
        // The favourite added above is read back through category id "-3", and the test waits
        // until it shows up there.
        idleUntil { runBlocking { vm.getChannels(profile, tv("-3")) }.isNotEmpty() }
        val favourite = vm.getChannels(profile, tv("-3")).single()
        assertEquals(true, favourite.isFavorite)
        vm.insertHistoryChannel(favourite)
        // Both history inserts run in the background; the assertion below expects the history read
        // through "-1" to hold only "b".
        vm.insertHistoryChannel(channel("b"))
        idleUntil { runBlocking { vm.getChannels(profile, tv("-1")) }.isNotEmpty() }
        assertEquals(listOf("b"), vm.getChannels(profile, tv("-1")).map { it.id })

        vm.unFavChannel(favourite)
        vm.hideChannel(true, channel("b", position = 0))
        // Channel "c" was never put in the sort, yet the wait below expects category "5" to hold
        // three channels, so locking it is expected to store it.
        vm.lockChannel(true, channel("c"))
        // The three updates run apart from each other on the IO dispatcher: wait for all three.
        idleUntil { runBlocking {
            val channels = vm.getChannels(profile, tv("5")).associateBy { it.id }
            channels.size == 3 && channels["b"]?.isHidden == true && channels["c"]?.isLocked == true && vm.getChannels(profile, tv("-3")).isEmpty()
        } }
        assertTrue(vm.getChannels(profile, tv("-3")).isEmpty())
        val stored = vm.getChannels(profile, tv("5")).associateBy { it.id }
        assertEquals(true, stored.getValue("b").isHidden)
        assertEquals(true, stored.getValue("c").isLocked)
    }

    @Test
    fun playLinksPerServerTypeAndMediaItems() = Servers().use { runBlocking {
        val vm = container.viewModel<ChannelVM>()
        val ch = channel("a")
        // No server type has been set yet, and an empty link is expected.
        assertEquals("", vm.getPlayLink("c", "ffmpeg http://h/live/1", "x", ch))
        vm.serverType = ServerType.XSTREAM
        // For XSTREAM the "ffmpeg " prefix is expected to be dropped, even when the first argument
        // is null.
        assertEquals("http://h/live/1", vm.getPlayLink(null, "ffmpeg http://h/live/1", "x", ch))
        vm.serverType = ServerType.STALKER
        // commit() writes synchronously, so the STALKER lookups below already see the portal
        // entry.
        container.preferences.edit().putString("portalUrl", """{"id":1,"portalUrl":"https://portal.example/portal.php","mac":"02:00:00:00:00:00"}""").commit()
        assertEquals("http://h/portal/1", vm.getPlayLink("c", "ffmpeg http://h/live/1", "portal", ch))
        // A link without the prefix is expected to come back unchanged, and a null link gives an
        // empty string.
        assertEquals("http://h/play/1", vm.getPlayLink("c", "http://h/play/1", "portal", ch))
        assertEquals("", vm.getPlayLink("c", null, "portal", ch))
        vm.serverType = ServerType.IPTV
        assertEquals("", vm.getPlayLink("c", "http://h/live/1", "x", ch))

        val media = vm.buildMediaItem("http://h/x.m3u8", MediaItemType.HLS)
        assertEquals(MediaItemType.HLS, media.type)
        assertEquals("http://h/x.m3u8", media.mediaItem.playbackProperties!!.uri.toString())
        // defaultMediaType is expected to be PROGRESSIVE.
        assertEquals(MediaItemType.PROGRESSIVE, vm.buildMediaItem("http://h/x", vm.defaultMediaType).type)
    } }

    @Test
    fun seriesFavouritesHistoryAndAppend() {
        val vm = container.viewModel<SeriesVM>()
        val series = Series(id = "s", profileId = "1", categoryId = "c")
        vm.insertFavSeries(series)
        vm.insertHistorySeries(series)
        // The two inserts run apart from each other: wait for both.
        idleUntil { runBlocking { container.database.seriesDao().getHistory("1").isNotEmpty() && container.database.seriesDao().getFavorites("1").isNotEmpty() } }
        vm.getFavSeries(profile)
        // Each getter fills seriesList later, so the test waits on its size after each call.
        idleUntil { vm.seriesList.value?.size == 1 }
        vm.getHistorySeries(profile)
        idleUntil { vm.seriesList.value?.size == 2 }
        // The size grows from 1 to 2, so getHistorySeries adds to the favourites instead of
        // replacing them; the expected favourite values are "-8" for the favourite entry and "-7"
        // for the history entry.
        assertEquals(listOf("-8", "-7"), vm.seriesList.value!!.map { it.favorite })
        vm.appendSeries(listOf(series))
        // appendSeries is asserted at once, without waiting, so it is expected to update
        // seriesList synchronously.
        assertEquals(3, vm.seriesList.value!!.size)
        vm.deleteFavSeries(series)
        idleUntil { runBlocking { container.database.seriesDao().getFavorites("1") }.isEmpty() }

        vm.insertSeriesHistory(SeriesHistory("1", "s", "e1"))
        // The flow's first value is null until the history row is stored, so the test polls for a
        // non-null value.
        idleUntil { runBlocking { vm.observeSeriesHistory(profile, series).first() } != null }
        assertEquals("e1", runBlocking { vm.observeSeriesHistory(profile, series).first() }!!.episodeId)
    }
}
