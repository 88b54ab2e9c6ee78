package com.jalvavia.mytv.ui.series.search

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import com.jalvavia.base.BaseFragment

/** Base of the series search (where Hilt would generate one); it has nothing to inject. */
abstract class Hilt_SeriesSearchFragment(layoutId: Int) : BaseFragment<ViewDataBinding>(layoutId) {
    /** The fragment's coroutine scope, under the name this screen uses. */
    val viewScope: LifecycleCoroutineScope get() = fragmentScope
}
