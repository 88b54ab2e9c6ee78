package ui

import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.jalvavia.mytv.MainActivity
import com.mytv.pro.general.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @Test
    fun startShowsTheLoginScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        assertEquals(R.id.mytvProLoginFragment, host.navController.currentDestination!!.id)
        assertEquals("Version:1.0", activity.findViewById<TextView>(R.id.version_text)!!.text.toString())
        assertEquals("02:00:00:00:00:00", activity.findViewById<TextView>(R.id.mac_text)!!.text.toString())
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, host.childFragmentManager.findFragmentByTag("simpleExit") != null)
    }
}
