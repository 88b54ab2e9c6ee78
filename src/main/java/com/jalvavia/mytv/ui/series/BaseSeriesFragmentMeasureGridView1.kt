package com.jalvavia.mytv.ui.series

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Gives the list the same width as the frame
fun measureGridView(v:BaseSeriesFragment) {
    v.fragmentScope.launch(Dispatchers.Main) {
        val layoutParams=v.binding.listView.layoutParams
        layoutParams.width=v.binding.frameView.width
        // Reassigning params requests relayout; width is 0 before frameView is laid out.
        v.binding.listView.layoutParams=layoutParams
    }

}
