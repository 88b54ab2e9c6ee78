/*
 * Checks the TV screen's category and channel lists after a channel refresh, and how the stored
 * app config is read. The init block saves the profile before any activity exists. openTv builds a
 * new MainActivity on each call, keeps its controller in opened so close can destroy them all,
 * then stops the servers and closes the database. openTv navigates to tvFragment and idles the
 * main looper, so the fragment is the primary navigation fragment when it is returned.
 */
package ui

import android.os.Looper
import androidx.core.content.edit
import androidx.navigation.fragment.NavHostFragment
import com.jalvavia.extension.json
import com.jalvavia.mytv.MainActivity
import com.jalvavia.mytv.config.AppConfig
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.mytv.ui.tv.TvFragment
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.service.ChannelUpdateService
import com.mytv.pro.general.R
import kotlinx.serialization.encodeToString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import support.Servers
import support.appContainer
import support.idleUntil

@RunWith(RobolectricTestRunner::class)
class TvScreenTest {
    private val servers = Servers()
    private val preferences = appContainer().preferences
    private val profile = Profile(id = 1L, url = "https://portal.example:443/c/", portalUrl = "https://portal.example:443/portal.php", mac = "02:00:00:00:00:00")

    /**
     * Runs after preferences and profile are set, since initializers run in declaration order.
     */
    init {
        preferences.edit { putString("portalUrl", json.encodeToString(profile)) }
    }

    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun close() {
        opened.forEach { it.destroy() }
        servers.close()
        appContainer().database.close()
    }

    private fun openTv(): TvFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.tvFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as TvFragment
    }

    @Test
    fun listsTheStoredCategoriesAndChannelsAndPlaysTheChosenChannel() {
        val tv = openTv()
        // The screen started the refresh service; run it as the system would.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(ChannelUpdateService::class.java.name, started.component!!.className)
        Robolectric.buildService(ChannelUpdateService::class.java, started).create().startCommand(0, 1)
        val binding = tv.binding
        // Three categories appear in the list once the refresh has stored them.
        idleUntil { binding.tvCategoryList.adapter?.count == 3 }
        // The service stores the categories before the channels.
        idleUntil { kotlinx.coroutines.runBlocking { appContainer().database.channelDao().getChannels("1", "3") }.isNotEmpty() }
        assertEquals("News", binding.tvCategoryList.adapter.getItem(0))
        binding.tvCategoryList.performItemClick(null, 0, 0)
        // The first category, News, has two channels; position 1 is City News on stream 11.
        idleUntil { binding.channelList.adapter?.count == 2 }
        binding.channelList.performItemClick(null, 1, 1)
        idleUntil { binding.channelNameText.text.toString() == "City News" }
        val link = tv.player.currentItem.value!!.playbackProperties!!.uri.toString()
        assertTrue(link, link.startsWith("http://127.0.0.1:${servers.portalPort}/play/live.php?mac=02:00:00:00:00:00&stream=11"))
        // Choosing a channel also starts playback.
        assertTrue(tv.player.exoPlayer!!.playWhenReady)
    }

    @Test
    fun appConfigIsReadOrDefaultedAndBadDataIsRewritten() {
        // The stored key "player" is expected to set tvConfig.playerType.
        preferences.edit { putString("appConfig", """{"tvConfig":{"player":"VLC_PLAYER"}}""") }
        assertEquals(PlayerType.VLC_PLAYER, openTv().config.tvConfig.playerType)

        // Text that does not parse gives AppConfig(0) and the preference is rewritten as "{}".
        preferences.edit { putString("appConfig", "not json") }
        assertEquals(AppConfig(0), openTv().config)
        assertEquals("{}", preferences.getString("appConfig", null))

        // A missing key gives the same default and also writes "{}".
        preferences.edit { remove("appConfig") }
        assertEquals(AppConfig(0), openTv().config)
        assertEquals("{}", preferences.getString("appConfig", null))
    }
}
