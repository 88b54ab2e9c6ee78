@file:JvmName("ViewExtensions")

package extensions

import android.view.View

/** Takes the view out of the screen. */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}
