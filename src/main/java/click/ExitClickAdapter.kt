package click

/** Second name of [clickactions.ExitClickAdapter]. */
class ExitClickAdapter(kind: Int, target: androidx.fragment.app.Fragment) : clickactions.ExitClickAdapter(kind, target)
