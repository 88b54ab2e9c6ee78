package com.jalvavia.mytv.ui.tv.infobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The TV screen's info bar (the layout shows it; nothing fills it yet). */
class InfoBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
