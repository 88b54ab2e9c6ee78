package com.jalvavia.customview.smartlistview

import android.content.Context
import android.util.AttributeSet
import android.widget.ListAdapter
import android.widget.ListView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * A D-pad list: [setup] gives it its rows and what choosing one does. Its focus listener
 * (FocusChangeListener kind 0) keeps [focused], launches on [lifecycleScope] the selection of the
 * row chosen last (when focused) and calls [onFocusChanged].
 */
class SmartListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {
    @JvmField var focused = false

    /** The scope of the lifecycle the list is shown in (known once the list is attached). */
    lateinit var lifecycleScope: LifecycleCoroutineScope

    @JvmField var onFocusChanged: ((Boolean) -> Unit)? = null

    /** The position of the row chosen last. */
    @JvmField var selection = 0

    init {
        onFocusChangeListener = FocusChangeListener(0, this)
    }

    fun setup(adapter: ListAdapter, onSelectedItem: (Int) -> Unit) {
        this.adapter = adapter
        setOnItemClickListener { _, _, position, _ ->
            selection = position
            onSelectedItem(position)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewTreeLifecycleOwner.get(this)?.let { lifecycleScope = it.lifecycleScope }
    }
}
