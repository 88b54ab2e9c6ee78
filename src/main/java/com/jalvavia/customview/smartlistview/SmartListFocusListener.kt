package com.jalvavia.customview.smartlistview

import android.view.View
import com.jalvavia.mytv.ui.series.BaseSeriesFragment

/** A focus listener with a kind (merged by the shrinker); kind 2, the one used, tells a series screen whether its list has focus. */
class SmartListFocusListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        (target as BaseSeriesFragment).focused = hasFocus
    }
}
