package focus

/** Second name of [com.jalvavia.customview.smartlistview.FocusChangeListener]. */
typealias FocusChangeListener = com.jalvavia.customview.smartlistview.FocusChangeListener
