package com.jalvavia.mytv.ui.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel

/** The app's base fragment ([com.jalvavia.base.BaseFragment]) for screens that own a view model. */
abstract class BaseFragment<T : ViewDataBinding>(layoutId: Int) : com.jalvavia.base.BaseFragment<T>(layoutId) {
    /** The screen's view model. */
    open val viewModel: ViewModel? get() = null

    /** The fragment's coroutine scope, under the name these screens use. */
    val scope: LifecycleCoroutineScope get() = fragmentScope

    /** Binds the views once they exist. */
    open fun bindViews() {}

    override fun onViewCreatedExtra() = bindViews()
}
