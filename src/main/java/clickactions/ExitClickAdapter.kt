package clickactions

import android.view.View
import androidx.fragment.app.Fragment
import exitactions.ExitActions

/** Cancel on a dialog ([kind] 3 the exit dialog, 4 the simple exit dialog: it closes); [kind] 10 leaves the screen [target]. */
open class ExitClickAdapter(private val kind: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View) = ExitActions.close(target)
}
