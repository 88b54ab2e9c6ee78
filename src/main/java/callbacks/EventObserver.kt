package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import com.jalvavia.mytv.based.BaseSagaFragment
import logging.Logger

/** Back on a saga screen: it is logged and goes on to the activity's default back action. */
class EventObserver(private val fragment: BaseSagaFragment<ViewDataBinding>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (Logger.treeCount() > 0) Logger.debug("${fragment.javaClass.simpleName}: back")
        isEnabled = false
        fragment.requireActivity().onBackPressed()
    }
}
