package com.jalvavia.mytv.ui.tv.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.stalker.repository.StalkerTvRepository

/** Gives screens the live side of the portal. */
class StalkerTvVM(val repository: StalkerTvRepository) : ViewModel()
