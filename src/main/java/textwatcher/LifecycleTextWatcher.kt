package textwatcher

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle

/** Hands each new text to [onText] while [lifecycle] is at least created. */
open class LifecycleTextWatcher(private val lifecycle: Lifecycle, private val onText: (String?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) onText(s?.toString())
    }
}
