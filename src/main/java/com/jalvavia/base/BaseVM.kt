package com.jalvavia.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Base of the app's view models; [scope] ends with the view model. */
abstract class BaseVM : ViewModel() {
    val scope: CoroutineScope
        get() = viewModelScope
}
