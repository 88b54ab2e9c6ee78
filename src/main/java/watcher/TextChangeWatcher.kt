package watcher

import androidx.lifecycle.Lifecycle

/** Second name of [textwatcher.LifecycleTextWatcher]. */
class TextChangeWatcher(lifecycle: Lifecycle, onText: (String?) -> Unit) : textwatcher.LifecycleTextWatcher(lifecycle, onText)
