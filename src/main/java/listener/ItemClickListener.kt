package listener

/** Second name of [clicklistener.ItemClickListener]. */
class ItemClickListener(kind: Int, fragment: androidx.fragment.app.Fragment) : clicklistener.ItemClickListener(kind, fragment)
