package observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.data.Status
import com.mytv.pro.general.R
import navigation.navigate
import resource.Resource

/** [kind] 0, the direct login: a logged-in portal opens the TV screen; a failure shows its message. */
class LoginObserver(private val kind: Int, private val fragment: Fragment) : Observer<Resource<*>> {
    override fun onChanged(result: Resource<*>) {
        when (result.status) {
            Status.SUCCESS -> fragment.navigate(R.id.action_directLoading_to_tvFragment)
            Status.ERROR -> Snackbar.make(fragment.requireView(), result.message.toString(), Snackbar.LENGTH_LONG).show()
            Status.LOADING -> {}
        }
    }
}
