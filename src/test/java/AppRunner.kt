import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AbsListView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.Servers
import support.launchApp

/**
 * Starts the app in its host: MainActivity under Robolectric, with the stand-in servers of stubs/
 * on loopback, and prints what the screen shows (README: "Start the app"). It presses Connect on
 * the login screen, then the keys and clicks of -Dsteps, and prints each screen it reaches. Not
 * part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The window on top: the last dialog still shown, else the activity's. */
    private fun top(activity: android.app.Activity): Window = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window ?: activity.window

    /** One step: key:NAME presses KEYCODE_NAME, click:id clicks a view, item:id=N a list row, type:id=text types. */
    private fun step(activity: android.app.Activity, step: String) {
        val (kind, arg) = step.split(":", limit = 2)
        val window = top(activity)
        fun view(name: String) = window.decorView.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))!!
        when (kind) {
            "key" -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
                window.callback.dispatchKeyEvent(KeyEvent(it, KeyEvent.keyCodeFromString("KEYCODE_$arg")))
            }
            "click" -> view(arg).performClick()
            "item" -> arg.split("=").let { (id, row) -> (view(id) as AbsListView).performItemClick(null, row.toInt(), 0) }
            "type" -> arg.split("=", limit = 2).let { (id, text) -> (view(id) as TextView).text = text }
        }
    }

    @Test
    fun run() = Servers().use {
        val (activity, nav) = launchApp()
        fun show(step: String) = println("$step -> [${nav.currentDestination?.label ?: nav.currentDestination?.displayName}] " +
            texts(top(activity).decorView).joinToString(" | "))
        val application = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        fun settle() = repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            // The host runs the services the app starts.
            application.nextStartedService?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                val service = Class.forName(intent.component!!.className) as Class<android.app.Service>
                org.robolectric.Robolectric.buildService(service, intent).create().startCommand(0, 1)
            }
            Thread.sleep(100)
        }
        show("start")
        activity.findViewById<View>(com.mytv.pro.general.R.id.connect_button)?.performClick()
        settle()
        show("click:connect_button")
        System.getProperty("steps").orEmpty().split(",").filter { it.isNotBlank() }.forEach {
            step(activity, it.trim())
            settle()
            show(it.trim())
        }
    }
}
