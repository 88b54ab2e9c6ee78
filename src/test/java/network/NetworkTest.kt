/*
 * Runs the app's repositories, view models and channel refresh service under Robolectric against
 * the local device and portal servers. Those servers come from Servers, whose host mapping routes
 * the example hosts to loopback ports. Each test instance gets a fresh Servers and app container,
 * and close stops the servers and closes the database afterwards. Portal tests first store the
 * profile in preferences under portalUrl before calling portal code. Flows are collected with
 * runBlocking, and results delivered through the main looper are awaited with idleUntil.
 */
package network

import android.content.Intent
import androidx.core.content.edit
import com.jalvavia.data.Status
import com.jalvavia.extension.json
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.jalvavia.mytv.ui.tv.viewmodel.StalkerTvVM
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.stalker.repository.StalkerSeriesRepository
import com.jalvavia.stalker.viewmodel.StalkerLoginVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.service.ChannelUpdateService
import entity.Category
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.State
import support.Servers
import support.appContainer
import support.idleUntil
import support.uncaught
import support.viewModel

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * Its init sets the host-mapping property, so it must be built before any request is made.
     */
    private val servers = Servers()
    private val container = appContainer()
    /**
     * This is the MAC the requests are expected to carry; connect fills it into a profile that
     * lacks one, as checked below.
     */
    private val mac = "02:00:00:00:00:00"
    private val profile = Profile(id = 1L, url = "https://portal.example:443/c/", portalUrl = "https://portal.example:443/portal.php", mac = mac)

    /**
     * Stores the profile as JSON under the portalUrl key, the same key the login screen tests read
     * back.
     */
    private fun saveProfile(profile: Profile) = container.preferences.edit { putString("portalUrl", json.encodeToString(profile)) }

    @After
    fun close() {
        // Servers.close also clears the host-mapping property, so a later test does not reach
        // these ports.
        servers.close()
        container.database.close()
    }

    @Test
    fun deviceLoginTokenAndConnections() = runBlocking {
        val repository = container.deviceRepository
        // toList collects the whole flow, so the statuses are checked in order: one LOADING, then
        // one SUCCESS.
        val login = repository.deviceLogin().toList()
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), login.map { it.status })
        // A successful login hands its token to the interceptor; replacing that token further down
        // makes calls fail, which shows the token is sent.
        assertEquals(login[1].data!!.data.apiToken, container.deviceAuthInterceptor.apiToken)

        // This profile is built without a mac, and connect is expected to fill it in.
        val connect = Profile(id = 1L, url = "https://portal.example:443/c/")
        assertEquals(Status.SUCCESS, repository.connect(connect).toList().last().status)
        assertEquals(mac, connect.mac)
        assertEquals(listOf("https://portal.example:443/c/"), repository.getBackupConnections().toList().last().data!!.data.map { it.url })
        assertEquals(true, repository.checkConnection(connect).first().data)
        // Deleting the connection makes checkConnection report false afterwards.
        assertEquals("removed 1", repository.deleteConnection(connect).toList().last().data!!.message)
        assertEquals(false, repository.checkConnection(connect).first().data)

        // With a token the server does not accept, the repository ends in ERROR with the HTTP 401
        // code in its message instead of throwing.
        container.deviceAuthInterceptor.apiToken = "stale"
        val refused = repository.getBackupConnections().toList().last()
        assertEquals(Status.ERROR, refused.status)
        assertTrue(refused.message!!.contains("401"))
    }

    @Test
    fun portalLoginAccountAndSearches() = runBlocking {
        saveProfile(profile)
        // This is a portal login against the profile's url; the reply's js.path is expected to be
        // the path part of that url.
        val login = container.viewModel<StalkerLoginVM>().login(profile.url!!).toList().last()
        assertEquals("/c/", login.data!!.js!!.path)
        val account = container.viewModel<StalkerTvVM>().repository.getAccountInfo(mac).toList()
        assertEquals(listOf(State.LOADING, State.SUCCESS), account.map { it.status })
        assertEquals("2027-06-30 23:59:59", account[1].data!!.account!!.expDate)
        // The portal repository reports through State, and a MAC the portal does not know ends in
        // FAILED.
        assertEquals(State.FAILED, container.stalkerTvRepository.getAccountInfo("00:00:00:00:00:01").toList().last().status)

        // first takes the first emission, which already holds every match for the query.
        assertEquals(listOf("301", "303"), container.viewModel<MovieVM>().getSearchStalkerMovies(profile, mac, "road").first().map { it.id })
        val found = container.viewModel<StalkerSeriesVM>().searchSeries(profile, mac, "night").first()
        assertEquals(listOf("103", "202"), found.map { it.id })
        // Each series found is tagged with the profile's id as a string.
        assertTrue(found.all { it.profileId == "1" })
    }

    @Test
    fun seriesPagesAndDetail() = runBlocking {
        saveProfile(profile)
        val repository = container.stalkerSeriesRepository
        // totalItems counts all three series in category 1, though page 1 holds only two; the
        // remaining one is on page 2.
        val first = repository.getSeries(profile.url, "1", "added", 1).toList().last().data!!.js!!
        assertEquals(3, first.totalItems)
        assertEquals(listOf("102", "101"), first.items.map { it.id })
        // Page 2 is requested with a null url and still returns the remaining item.
        assertEquals(listOf("103"), repository.getSeries(null, "1", "added", 2).toList().last().data!!.js!!.items.map { it.id })
        val page = container.viewModel<StalkerSeriesVM>().getSeriesByCategory(profile, profile.url, Category("2", type = CategoryType.SERIES), 1)
        var items: List<com.jalvavia.tvmanager.data.series.Series>? = null
        // LiveData only starts work with an active observer; observeForever supplies one without a
        // lifecycle.
        page.observeForever { items = it }
        // The value arrives from background work, so the main looper is run until it is set.
        idleUntil { items != null }
        assertEquals(listOf("202", "201"), items!!.map { it.id })
        assertTrue(items!!.all { it.profileId == "1" })

        // fetchSeries is called on the companion with the repository passed in. Season 2 is listed
        // before season 1, and each season id joins the series id and the season number with a
        // colon.
        val detail = StalkerSeriesRepository.fetchSeries(repository, "1", "101", "1").toList().last().data!!.js!!.seasons!!
        assertEquals(listOf("101:2" to listOf(1, 2), "101:1" to listOf(1, 2, 3)), detail.map { it.id to it.episodes })
        // An unknown series id ends in ERROR rather than an exception.
        assertEquals(Status.ERROR, StalkerSeriesRepository.fetchSeries(repository, "1", "999", "1").toList().last().status)
    }

    @Test
    fun stalkerLinkIsCreatedAndThePlayIsSynced() = runBlocking {
        saveProfile(profile)
        val vm = container.viewModel<ChannelVM>()
        vm.serverType = ServerType.STALKER
        val channel = com.jalvavia.tvmanager.data.Channel("10", "1", "1", cmd = "ffmpeg http://localhost/ch/10")
        // With serverType STALKER the link is created through the portal; it points at the local
        // portal port and carries the mac, stream 10 and a play token.
        val link = vm.getPlayLink(channel.cmd, channel.cmd, profile.url!!, channel)
        assertTrue(link, link.startsWith("http://127.0.0.1:${servers.portalPort}/play/live.php?mac=$mac&stream=10&play_token="))
        // The play report reaches the portal after the link is returned, so the test waits until
        // the portal has recorded channel 10 for this MAC.
        idleUntil { servers.portal.lastPlayed(mac) == "10" }
        // A channel the portal cannot create a link for yields an empty string rather than an
        // error.
        assertEquals("", vm.getPlayLink("ffmpeg http://localhost/ch/99", "ffmpeg http://localhost/ch/99", profile.url!!, channel))
    }

    @Test
    fun refreshServiceStoresCategoriesAndChannelsKeepingMarks() {
        saveProfile(profile)
        val dao = container.database.channelDao()
        // Channel 11 is stored beforehand marked hidden, so the refresh can be checked to keep
        // that mark while replacing the name.
        runBlocking { dao.insert(com.jalvavia.tvmanager.data.Channel("11", "1", "1", "old", isHidden = true, position = 5)) }
        // This runs the service's start command directly, as the system would after it is started.
        Robolectric.buildService(ChannelUpdateService::class.java, Intent()).create().startCommand(0, 1)
        // The refresh runs in the background, so the test waits until the second query returns its
        // two channels.
        idleUntil { runBlocking { dao.getChannels("1", "2") }.size == 2 }
        val news = runBlocking { dao.getChannels("1", "1") }
        // The old name is replaced by the portal's, while the hidden mark set earlier survives.
        assertEquals(listOf("10" to "Morning News", "11" to "City News"), news.map { it.id to it.name })
        assertEquals(true, news[1].isHidden)
        val series = runBlocking { container.categoryRepository.observe("1", CategoryType.SERIES, false).first() }
        assertEquals(listOf("Drama", "Comedy"), series.map { it.name })
        // Refreshing must not report any play to the portal.
        assertNull(servers.portal.lastPlayed(mac))
    }

    @Test
    fun refreshServiceStopsWithoutStoppingTheAppWhenThePortalIsDown() {
        saveProfile(profile)
        // The socket binds a free loopback port and is then closed, so connections to that port
        // are refused.
        val closed = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        // This replaces the mapping set by Servers, so the portal host points at the closed port.
        System.setProperty(HostMapInterceptor.PROPERTY, "portal.example=http://127.0.0.1:$closed")
        // The list must be empty: the failed refresh leaves nothing uncaught on any thread.
        assertEquals(emptyList<Throwable>(), uncaught {
            val service = Robolectric.buildService(ChannelUpdateService::class.java, Intent()).create().startCommand(0, 1).get()
            // The service must stop itself once the refresh fails.
            idleUntil { shadowOf(service).isStoppedBySelf }
        })
    }
}
