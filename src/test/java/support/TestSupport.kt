package support

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import application.AppContainer
import com.jalvavia.mytv.Hilt_MyTvApplication
import network.HostMapInterceptor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.DeviceServiceStub
import stubs.PortalStub
import java.io.File

/** The container of the app under test. */
fun appContainer(): AppContainer = (RuntimeEnvironment.getApplication() as Hilt_MyTvApplication).container

/** Runs the main looper until [done] holds (background work may still be finishing). */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}

/** Runs [block]; returns what it left uncaught on any thread, on which the app would stop. */
fun uncaught(block: () -> Unit): List<Throwable> {
    val errors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    val before = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
    try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    return errors
}

/** The app's view model of that class, built by the app container's factory. */
inline fun <reified T : ViewModel> AppContainer.viewModel(): T =
    ViewModelProvider(ViewModelStore(), viewModelFactory)[T::class.java]

/** The two stand-in servers on free loopback ports, with the app's hosts mapped to them. */
class Servers : AutoCloseable {
    val device = DeviceServiceStub()
    val portal = PortalStub(File("stubs/portal-catalogue.json"))
    private val devicePort = device.start()
    val portalPort = portal.start()

    init {
        System.setProperty(
            HostMapInterceptor.PROPERTY,
            "devices.example=http://127.0.0.1:$devicePort,portal.example=http://127.0.0.1:$portalPort"
        )
    }

    override fun close() {
        System.clearProperty(HostMapInterceptor.PROPERTY)
        device.stop()
        portal.stop()
    }
}

/** Starts the app's activity; returns it with its navigation controller. */
fun launchApp(): Pair<com.jalvavia.mytv.MainActivity, androidx.navigation.NavController> {
    // Material keeps the message shown in a static manager; a message left by an earlier test
    // (whose looper is gone) would hold every later one back.
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
    val activity = org.robolectric.Robolectric.buildActivity(com.jalvavia.mytv.MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val host = activity.supportFragmentManager.findFragmentById(com.mytv.pro.general.R.id.nav_host)
        as androidx.navigation.fragment.NavHostFragment
    return activity to host.navController
}

/** The last screen or dialog of that class that the navigation shows. */
inline fun <reified T> com.jalvavia.mytv.MainActivity.shown(): T? =
    supportFragmentManager.findFragmentById(com.mytv.pro.general.R.id.nav_host)!!
        .childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
