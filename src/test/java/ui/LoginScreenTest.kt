/*
 * Launches the app under Robolectric and checks what the login screen does and which screen opens
 * first. The first screen depends on the text stored under the portalUrl preference. Unreadable or
 * inactive profiles stay on the login screen, while active ones go to a loading screen that
 * reaches the portal. Tests that make network calls run inside Servers().use, so the host mapping
 * is set for their duration and removed afterwards.
 */
package ui

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import com.google.android.material.R as MaterialR
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Profile
import com.mytv.pro.general.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val container = appContainer()

    /**
     * commit = true writes at once, so the value is in place before the next launch reads it.
     */
    private fun save(text: String) = container.preferences.edit(commit = true) { putString("portalUrl", text) }

    @Test
    fun startShowsTheLoginScreenAndBackOpensTheExitDialog() {
        val (activity, nav) = launchApp()
        val application = activity.application as androidx.work.Configuration.Provider
        // Workers are created through the app's injected worker factory.
        assertTrue(application.workManagerConfiguration.workerFactory is work.InjectedWorkerFactory)
        // Time zone rules must load at start, which shows the threeten time zone data is set up.
        assertTrue(org.threeten.bp.ZoneId.systemDefault().rules != null)
        assertEquals(R.id.mytvProLoginFragment, nav.currentDestination!!.id)
        assertEquals("Version:1.0", activity.findViewById<TextView>(R.id.version_text)!!.text.toString())
        assertEquals("02:00:00:00:00:00", activity.findViewById<TextView>(R.id.mac_text)!!.text.toString())
        // Back on the login screen opens the exit dialog, found by its simpleExit tag among the
        // nav host's child fragments.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("simpleExit") != null)
        activity.findViewById<View>(R.id.exit_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savedProfilesDecideTheFirstScreen() {
        // Text that does not parse as a profile leaves the app on the login screen instead of
        // failing.
        save("not a profile")
        assertEquals(R.id.mytvProLoginFragment, launchApp().second.currentDestination!!.id)
        // An inactive profile also leads to the login screen.
        save("""{"isActive":false}""")
        assertEquals(R.id.mytvProLoginFragment, launchApp().second.currentDestination!!.id)
        Servers().use {
            // An active direct profile opens directLoading, and the test then waits until a
            // snackbar message is shown.
            save("""{"isActive":true,"isDirect":true,"url":"https://portal.example:443/c/","mac":"00:00:00:00:00:09"}""")
            val (direct, nav) = launchApp()
            assertEquals(R.id.directLoading, nav.currentDestination!!.id)
            idleUntil { direct.findViewById<TextView>(MaterialR.id.snackbar_text) != null }
            // An active profile with a portalUrl goes through loadingFragment on to loginFragment,
            // leaving loadingFragment as the previous back-stack entry.
            save("""{"isActive":true,"portalUrl":"https://portal.example:443/portal.php","mac":"00:00:00:00:00:09"}""")
            val (_, loading) = launchApp()
            idleUntil { loading.currentDestination!!.id == R.id.loginFragment }
            assertEquals(R.id.loadingFragment, loading.previousBackStackEntry!!.destination.id)
        }
    }

    @Test
    fun connectStoresTheProfileAndRegistersIt() = Servers().use {
        val (activity, nav) = launchApp()
        // Once navigation leaves the login screen, the connect work is taken as done and its
        // results are read.
        activity.findViewById<View>(R.id.connect_button)!!.performClick()
        idleUntil { nav.currentDestination!!.id != R.id.mytvProLoginFragment }
        // The saved profile carries the device MAC, a database profile named Profile Mytv PRO
        // exists, and the device service reports the connection as present.
        val saved = json.decodeFromString(Profile.serializer(), container.preferences.getString("portalUrl", "")!!)
        assertEquals("02:00:00:00:00:00", saved.mac)
        assertEquals("Profile Mytv PRO", runBlocking { container.database.profileDao().getAll().first() }.single().name)
        assertEquals(true, runBlocking { container.deviceRepository.checkConnection(saved).first() }.data)
    }
}
