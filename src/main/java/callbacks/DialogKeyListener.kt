package callbacks

import android.content.DialogInterface
import android.view.KeyEvent
import com.jalvavia.base.BaseDialogFragment

/** Hands each key pressed in a dialog to the dialog fragment's key hooks; the dialog keeps its own handling. */
class DialogKeyListener(private val fragment: BaseDialogFragment<*>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            fragment.handleKeyEvent(keyCode, event)
            fragment.onKeyEvent(keyCode, event)
        }
        return false
    }
}
