package focusactions

/** Second name of [FocusChangeListener]. */
class FocusChangeHelper(kind: Int, dialog: androidx.fragment.app.Fragment) : FocusChangeListener(kind, dialog)
