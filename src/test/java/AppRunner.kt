import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.Servers
import support.launchApp

/**
 * Starts the app in its host: MainActivity under Robolectric, with the stand-in servers of stubs/
 * on loopback, and prints what the screen shows (README: "Start the app"). It presses Connect on
 * the login screen and prints each screen it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun run() = Servers().use {
        val (activity, nav) = launchApp()
        fun show() = println("[${nav.currentDestination?.label ?: nav.currentDestination?.displayName}] " +
            texts(activity.window.decorView).joinToString(" | "))
        show()
        activity.findViewById<View>(com.mytv.pro.general.R.id.connect_button)?.performClick()
        val application = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            // The host runs the services the app starts.
            application.nextStartedService?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                val service = Class.forName(intent.component!!.className) as Class<android.app.Service>
                org.robolectric.Robolectric.buildService(service, intent).create().startCommand(0, 1)
            }
            Thread.sleep(100)
        }
        show()
    }
}
