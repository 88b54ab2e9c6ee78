/*
 * Backs an Android grid with a fixed list of series, binding each one into a cell built from the
 * given layout and handing the grid a view per position.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.jalvavia.tvmanager.data.series.Series
import databinding.SeriesItemBinding

/** A grid of series, each shown through [layoutId] (item_series: title and poster). */
open class ItemGridAdapter(private val context: Context, private val layoutId: Int, private val series: List<Series>, kind: Int) : BaseAdapter() {
    override fun getCount() = series.size

    override fun getItem(position: Int): Series = series[position]

    /**
     * The position doubles as the id, so an id names a slot in the list, not a particular series.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled cell keeps its binding, so only the new series is bound into it. Without a
        // recycled cell, a fresh one is inflated and left unattached for the grid to place.
        val binding: SeriesItemBinding = convertView?.let { DataBindingUtil.getBinding(it) }
            ?: DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false)
        binding.setSeries(series[position])
        binding.executePendingBindings()
        return binding.root
    }
}
