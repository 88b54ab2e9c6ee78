package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Follows a navigation action of the app's graph from this screen. */
fun Fragment.navigate(actionId: Int) = findNavController().navigate(actionId)

/** Second name of [navigate]. */
fun Fragment.navigateTo(actionId: Int) = navigate(actionId)
