package focusactions

import android.view.View
import androidx.fragment.app.Fragment

/** [kind] 1, an exit dialog's buttons: the focused button grows to 110 % and is selected; the others go back. */
open class FocusChangeListener(private val kind: Int, private val dialog: Fragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val scale = if (hasFocus) 1.1f else 1f
        v.animate().scaleX(scale).scaleY(scale).setDuration(200).start()
        v.isSelected = hasFocus
    }
}
