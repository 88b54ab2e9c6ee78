/*
 * Writes a debug line for each lifecycle event of its owner, such as "TvFragment: ON_START", but
 * only while Logger.treeCount() is above zero.
 */
package com.jalvavia.mytv.util.lifecycle.log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

/** Logs each lifecycle step of its owner. */
class FragmentLifecycleLogger : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Logger.treeCount() > 0) Logger.debug("${source.javaClass.simpleName}: $event")
    }
}
