package events

import android.view.KeyEvent

/** A key press on the remote, posted by the activity for the screen shown. */
class KeyDownEvent(@JvmField val keyCode: Int, @JvmField val event: KeyEvent)
