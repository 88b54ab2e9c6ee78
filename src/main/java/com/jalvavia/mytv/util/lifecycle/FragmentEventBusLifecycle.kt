package com.jalvavia.mytv.util.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import org.greenrobot.eventbus.EventBus

/** Keeps its owner on the event bus while it is started ([dispatcher] is the main dispatcher, where lifecycle events arrive). */
class FragmentEventBusLifecycle(private val dispatcher: CoroutineDispatcher) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        val bus = EventBus.getDefault()
        if (event == Lifecycle.Event.ON_START && !bus.isRegistered(owner)) bus.register(owner)
        if (event == Lifecycle.Event.ON_STOP) bus.unregister(owner)
    }
}
