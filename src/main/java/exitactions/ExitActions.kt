package exitactions

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import com.jalvavia.mytv.MainActivity

/** What the exit dialogs' buttons do. */
object ExitActions {
    /** Leaves the app. */
    fun exit(activity: Activity) = activity.finishAffinity()

    /** Starts the app again from its first screen. */
    fun restart(activity: Activity) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finishAffinity()
    }

    /** Opens the system settings. */
    fun settings(activity: Activity) = activity.startActivity(Intent(Settings.ACTION_SETTINGS))

    /** Puts the device to sleep: the screen goes off and locks (a device administrator's right). */
    fun sleep(context: Context) = (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).lockNow()

    /** Restarts the device (a system app's right). */
    fun reboot(context: Context) = powerManager(context).reboot(null)

    /** Asks the system to power the device off. */
    fun powerOff(activity: Activity) = activity.startActivity(
        Intent("com.android.internal.intent.action.REQUEST_SHUTDOWN").putExtra("android.intent.extra.KEY_CONFIRM", false)
    )

    /** Closes a dialog; leaves a screen (back to the one under it). */
    fun close(target: androidx.fragment.app.Fragment) {
        if (target is DialogFragment) target.dismiss() else androidx.navigation.fragment.NavHostFragment.findNavController(target).navigateUp()
    }

    private fun powerManager(context: Context) = context.getSystemService(Context.POWER_SERVICE) as PowerManager
}

/** On the exit dialog: [kind] 0 leaves the app, 1 puts the device to sleep. */
class ExitClickListenerA(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = if (kind == 0) ExitActions.exit(dialog.requireActivity()) else ExitActions.sleep(v.context)
}

/** On the exit dialog: [kind] 0 restarts the app, 1 restarts the device. */
class ExitClickListenerB(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = if (kind == 0) ExitActions.restart(dialog.requireActivity()) else ExitActions.reboot(v.context)
}

/** On the exit dialog: [kind] 0 opens the settings, 1 powers the device off. */
class ExitClickListenerC(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = if (kind == 0) ExitActions.settings(dialog.requireActivity()) else ExitActions.powerOff(dialog.requireActivity())
}

/** On the exit dialog: [kind] 0 leaves the app, 1 restarts the device. */
class ExitClickListenerD(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = if (kind == 0) ExitActions.exit(dialog.requireActivity()) else ExitActions.reboot(v.context)
}

/** On the exit dialog: [kind] 0 restarts the app, 1 puts the device to sleep. */
class ExitClickListenerE(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = if (kind == 0) ExitActions.restart(dialog.requireActivity()) else ExitActions.sleep(v.context)
}

/** On the exit dialog: [kind] 0 opens the settings, 1 powers the device off. */
class ExitClickListenerF(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = if (kind == 0) ExitActions.settings(dialog.requireActivity()) else ExitActions.powerOff(dialog.requireActivity())
}

/**
 * [kind] 0 closes the dialog; 1 (the player exit dialog's confirm) leaves the player: the dialog
 * closes, and so does the player under it (its parentDialog, else the screen that showed it).
 */
class ExitClickListenerG(private val kind: Int, private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val player = if (kind == 1) (dialog as com.jalvavia.mytv.ui.exit.PlayerExitDialog).parentDialog ?: dialog.requireParentFragment() else null
        dialog.dismiss()
        player?.let(ExitActions::close)
    }
}

/** [kind] 0 closes the dialog [target]; 5 leaves the screen [target]. */
open class ExitClickListenerH(private val kind: Int, private val target: androidx.fragment.app.Fragment) : View.OnClickListener {
    override fun onClick(v: View) = ExitActions.close(target)
}

/** [kind] 0: confirms leaving the app (the clicked view's activity). */
class ExitClickListenerI(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        var context = v.context
        while (context !is Activity) context = (context as android.content.ContextWrapper).baseContext
        ExitActions.exit(context)
    }
}
