/*
 * Lists the player types as rows of the given layout, each showing the type's name on the given
 * background.
 */
package playerchoice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.jalvavia.mytv.config.PlayerType

/** The players to choose from, each a [layoutId] row on the [backgroundId] selector. */
class PlayerChoiceAdapter(context: Context, private val layoutId: Int, private val backgroundId: Int, types: List<PlayerType>, kind: Int) :
    ArrayAdapter<PlayerType>(context, layoutId, types) {
    /**
     * A recycled row is reused as it is, otherwise a new one is inflated from layoutId without
     * attaching it; the cast needs that layout's root to be a TextView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        ((convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)) as TextView).apply {
            text = getItem(position)!!.name
            // The background is set on every bind, so reused rows carry it too.
            setBackgroundResource(backgroundId)
        }
}
