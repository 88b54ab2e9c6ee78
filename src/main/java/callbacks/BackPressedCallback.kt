package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import com.jalvavia.base.BaseFragment

/** Hands Back to the fragment's back hooks while the fragment is active. */
class BackPressedCallback(private val fragment: BaseFragment<ViewDataBinding>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.handleBackPressed(this)
        fragment.onBackPressed(this)
        fragment.handleBackPress(this)
    }
}
