package handlers

/** Second name of [exitactions.ExitClickListenerH]. */
class ExitClickListenerH(kind: Int, target: androidx.fragment.app.Fragment) : exitactions.ExitClickListenerH(kind, target)
