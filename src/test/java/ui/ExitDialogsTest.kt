/*
 * Drives the exit dialogs on a launched MainActivity under Robolectric and checks the system
 * action that each button triggers. Each dialog is shown through the activity's fragment manager.
 * The main looper is idled after showing and after each click, so dismissals and started
 * activities are in place before asserting. Robolectric shadows record started intents, reboots
 * and the keyguard state in place of the system.
 */
package ui

import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvavia.mytv.MainActivity
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.exit.MenuExitDialog
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.mytv.pro.general.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.launchApp

@RunWith(RobolectricTestRunner::class)
class ExitDialogsTest {
    /**
     * The activity is launched once per test instance, and every dialog is shown on it.
     */
    private val activity: MainActivity = launchApp().first

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : DialogFragment> show(dialog: T): T {
        dialog.show(activity.supportFragmentManager, "dialog")
        idle()
        return dialog
    }

    private fun click(dialog: DialogFragment, id: Int) {
        dialog.requireDialog().findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * This takes the next intent the activity started and returns its action, or null if there is
     * none; each call consumes one intent.
     */
    private fun startedAction() = shadowOf(activity).nextStartedActivity?.action

    @Test
    fun menuExitDialogButtons() {
        // A new dialog is shown for each button, since a click may close the one before.
        click(show(MenuExitDialog()), R.id.settings_button)
        assertEquals(Settings.ACTION_SETTINGS, startedAction())
        click(show(MenuExitDialog()), R.id.power_off_button)
        // Power off is requested from the system through the shutdown request intent action.
        assertEquals("com.android.internal.intent.action.REQUEST_SHUTDOWN", startedAction())
        click(show(MenuExitDialog()), R.id.reboot_button)
        val power = shadowOf(activity.getSystemService(Context.POWER_SERVICE) as PowerManager)
        // Reboot goes through PowerManager, whose shadow counts the calls.
        assertEquals(1, power.timesRebooted)
        click(show(MenuExitDialog()), R.id.sleep_button)
        // Sleep is seen through the keyguard being locked afterwards.
        assertTrue((activity.getSystemService(Context.KEYGUARD_SERVICE) as android.app.KeyguardManager).isKeyguardLocked)

        val cancelled = show(MenuExitDialog())
        click(cancelled, R.id.cancel_button)
        // A dismissed DialogFragment no longer holds a dialog.
        assertNull(cancelled.dialog)
        click(show(MenuExitDialog()), R.id.restart_button)
        // Restart starts MainActivity again and finishes the current one.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitDialogPairsAndFocusEffect() {
        val dialog = show(ExitDialog())
        val exit = dialog.requireDialog().findViewById<View>(R.id.exit_button)!!
        // The focus listener is called directly: gaining focus marks the exit button selected, and
        // losing it clears the mark.
        exit.onFocusChangeListener.onFocusChange(exit, true)
        assertTrue(exit.isSelected)
        exit.onFocusChangeListener.onFocusChange(exit, false)
        assertFalse(exit.isSelected)
        // The same ExitDialog stays open after reboot, so its exit button can still be clicked.
        click(dialog, R.id.reboot_button)
        assertEquals(1, shadowOf(activity.getSystemService(Context.POWER_SERVICE) as PowerManager).timesRebooted)
        click(dialog, R.id.exit_button)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun simpleAndPlayerExitDialogs() {
        val simple = show(SimpleExitDialog())
        click(simple, R.id.cancel_button)
        assertNull(simple.dialog)

        val parent = show(MenuExitDialog())
        // parentDialog links the player dialog to the menu dialog, and confirming closes both.
        val player = PlayerExitDialog().also { it.parentDialog = parent }
        show(player)
        assertEquals(activity.getString(R.string.exit_player), player.requireDialog().findViewById<TextView>(R.id.message_text)!!.text)
        click(player, R.id.confirm_button)
        assertNull(player.dialog)
        assertNull(parent.dialog)
        // Cancel on a player dialog without a parent closes only that dialog and leaves the
        // activity running.
        click(show(PlayerExitDialog()), R.id.cancel_button)
        assertFalse(activity.isFinishing)

        // Confirming the simple exit dialog finishes the activity.
        click(show(SimpleExitDialog()), R.id.confirm_button)
        assertTrue(activity.isFinishing)
    }
}
