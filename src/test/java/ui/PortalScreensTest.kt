/*
 * Covers profile loading, the portal choice dialog and the account info screen. Tests store a
 * Profile as JSON under the "portalUrl" preference through save and read it back through saved, so
 * that preference is the state shared between test and app. loadingFailsThenSucceedsOnRetry drives
 * LoadingViewModel directly and records its effects, while the other tests launch the app and
 * navigate. Two tests map the portal.example host through the HostMapInterceptor property to a
 * local ServerSocket that never answers, so logins stay in progress while Back or navigation is
 * exercised.
 */
package ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import com.google.android.material.R as MaterialR
import com.jalvavia.extension.json
import com.jalvavia.mytv.ui.loading.LoadingFragment
import com.jalvavia.mytv.ui.loading.viewmodel.LoadingViewModel
import com.jalvavia.mytv.ui.login.connection.PortalChoiceFragment
import com.jalvavia.tvmanager.data.Profile
import com.mytv.pro.general.R
import contract.LoadingEffect
import contract.LoadingIntent
import contract.LoadingStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import support.viewModel

@RunWith(RobolectricTestRunner::class)
class PortalScreensTest {
    private val servers = Servers()
    private val container = appContainer()
    /**
     * The tests expect this profile to log in; copies change mac to make loading fail, or isActive
     * and isLoading to set the starting state.
     */
    private val good = Profile(id = 1L, name = "Home", url = "https://portal.example:443/c/",
        portalUrl = "https://portal.example:443/portal.php", mac = "02:00:00:00:00:00", isActive = true)

    private fun save(profile: Profile) = container.preferences.edit(commit = true) { putString("portalUrl", json.encodeToString(Profile.serializer(), profile)) }
    private fun saved() = json.decodeFromString(Profile.serializer(), container.preferences.getString("portalUrl", "")!!)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun close() = servers.close()

    @Test
    fun loadingFailsThenSucceedsOnRetry() {
        save(good.copy(mac = "00:00:00:00:00:09"))
        val vm = container.viewModel<LoadingViewModel>()
        val effects = mutableListOf<LoadingEffect>()
        // The Unconfined dispatcher starts the collector at once on this thread, so effects
        // emitted after this point are recorded in order.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.effect.collect { effects += it } }
        // The expected failure sequence is four effects: title update with the profile name, error
        // log, message, then navigation to login.
        idleUntil { effects.size == 4 }
        assertEquals(LoadingEffect.UpdateTitle("Home"), effects[0])
        assertTrue(effects[1] is LoadingEffect.LogError && effects[2] is LoadingEffect.ShowMessage)
        assertEquals(LoadingEffect.NavigateToLogin, effects[3])
        // Giving the good profile and retrying adds two more effects, the sixth being
        // NavigateToTv.
        vm.dispatch(LoadingIntent.SetProfile(good))
        vm.dispatch(LoadingIntent.Retry)
        idleUntil { effects.size == 6 }
        assertEquals(LoadingEffect.NavigateToTv, effects[5])
        // On success the state holds a ProfileJs whose js path is "/c/", the same path as in the
        // profile url.
        assertEquals("/c/", ((vm.state.value.status as LoadingStatus.Success).data as com.jalvavia.stalker.api.model.profile.ProfileJs).js!!.path)
    }

    @Test
    fun loadingSuccessStoresThePortalPathAndOpensTheTvScreen() {
        save(good.copy(isActive = false))
        val (_, nav) = launchApp()
        nav.navigate(R.id.loadingFragment)
        idleUntil { nav.currentDestination!!.id == R.id.tvFragment }
        // stalkerPath is stored JSON-encoded, hence the quotes around /c/.
        assertEquals("\"/c/\"", container.preferences.getString("stalkerPath", null))
        // No previous back stack entry means the TV screen is the only entry once loading has
        // finished.
        assertEquals(null, nav.previousBackStackEntry)
    }

    @Test
    fun loadingFailureReturnsToLoginWithAMessage() {
        save(good.copy(mac = "00:00:00:00:00:09", isActive = false))
        val (activity, nav) = launchApp()
        nav.navigate(R.id.loadingFragment)
        idleUntil { nav.currentDestination!!.id == R.id.loginFragment }
        // The failure is shown as a Material snackbar anywhere in the activity.
        idleUntil { activity.findViewById<TextView>(MaterialR.id.snackbar_text) != null }
    }

    /**
     * Port 0 picks a free loopback port; use closes the socket when the test body ends.
     */
    @Test
    fun backOnLoadingAndDirectLoadingMarksTheProfileNotLoading() = java.net.ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress()).use { silent ->
        // A portal that never answers: the logins are still running when Back is pressed.
        System.setProperty(network.HostMapInterceptor.PROPERTY, "portal.example=http://127.0.0.1:${silent.localPort}")
        save(good.copy(isActive = false, isLoading = true))
        val (activity, nav) = launchApp()
        nav.navigate(R.id.loadingFragment)
        idle()
        // A view made again (the screen back from the back stack) is the only one that follows the state.
        val loading = activity.shown<LoadingFragment>()!!
        // Detaching and attaching makes the fragment's view again; exactly one subscriber on the
        // state flow afterwards shows the old view stopped collecting.
        loading.parentFragmentManager.beginTransaction().detach(loading).commitNow()
        loading.parentFragmentManager.beginTransaction().attach(loading).commitNow()
        idle()
        assertEquals(1, (loading.getViewModel().state as MutableStateFlow).subscriptionCount.value)
        // Back while the logins hang must still write isLoading = false into the saved profile.
        activity.onBackPressed()
        idle()
        assertEquals(false, saved().isLoading)

        save(good.copy(isActive = false, isLoading = true))
        // directLoading gets the same check, and Back there also returns to login with the failure
        // message.
        nav.navigate(R.id.directLoading)
        idle()
        activity.onBackPressed()
        idleUntil { nav.currentDestination!!.id == R.id.loginFragment }
        assertEquals(false, saved().isLoading)
        idleUntil { activity.findViewById<TextView>(MaterialR.id.snackbar_text)?.text == "Your portal can't login! Please check your portal's info" }
    }

    @Test
    fun portalChoiceShowsTheProfileSavesItAndConnects() = java.net.ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress()).use { silent ->
        // The device service answers; the portal never does, so the direct login stays on its screen.
        System.setProperty(network.HostMapInterceptor.PROPERTY,
            System.getProperty(network.HostMapInterceptor.PROPERTY).replace(Regex("portal.example=[^,]*"), "portal.example=http://127.0.0.1:${silent.localPort}"))
        val (activity, nav) = launchApp()
        // Until a stored profile has come, the buttons do nothing.
        nav.navigate(R.id.portalChoiceFragment)
        idle()
        // With no profile in the database yet, clicking either button must leave the dialog as the
        // destination.
        for (button in listOf(R.id.first_choice_button, R.id.connect_button)) {
            activity.shown<PortalChoiceFragment>()!!.requireDialog().findViewById<View>(button)!!.performClick()
            idle()
        }
        assertEquals(R.id.portalChoiceFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        // The dialog is popped first, so reopening it after the insert shows the stored profile's
        // name on the third button.
        runBlocking { container.database.profileDao().insert(good.copy(isActive = false)) }
        nav.navigate(R.id.portalChoiceFragment)
        idleUntil { activity.shown<PortalChoiceFragment>() != null }
        val choice = activity.shown<PortalChoiceFragment>()!!
        val third = choice.requireDialog().findViewById<TextView>(R.id.third_choice_button)!!
        idleUntil { third.text == "Home" }
        choice.requireDialog().findViewById<View>(R.id.connect_button)!!.performClick()
        // Connect dismisses the dialog; the fragment's dialog becomes null once it is gone.
        idleUntil { choice.dialog == null }

        nav.navigate(R.id.portalChoiceFragment)
        idle()
        val again = activity.shown<PortalChoiceFragment>()!!
        idleUntil { again.requireDialog().findViewById<TextView>(R.id.third_choice_button)!!.text == "Home" }
        // The second button opens directLoading and marks the saved profile active.
        again.requireDialog().findViewById<View>(R.id.second_choice_button)!!.performClick()
        idle()
        assertEquals(R.id.directLoading, nav.currentDestination!!.id)
        assertEquals(true, saved().isActive)
    }

    @Test
    fun userInfoShowsTheExpiryDate() {
        save(good.copy(isActive = false))
        val (activity, nav) = launchApp()
        nav.navigate(R.id.userInfoFragment)
        idleUntil { activity.findViewById<TextView>(R.id.expire_date_text)?.text == "Expire Date: 2027-06-30 23:59:59" }
        // The expiry date is written with its label while the start date view is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.start_date_text)!!.visibility)
    }
}
