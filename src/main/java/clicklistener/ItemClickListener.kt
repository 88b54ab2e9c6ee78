package clicklistener

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.jalvavia.mytv.ui.series.SeriesFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.series.Series
import categoryadapter.CategoryAdapter
import com.mytv.pro.general.R
import navigation.navigate

/**
 * [kind] 1: a category chosen in the series screen shows its series; 2 and 3: a series chosen in
 * the series screen or the series search opens its information.
 */
open class ItemClickListener(private val kind: Int, private val fragment: Fragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (kind == 1) {
            (fragment as SeriesFragment).openCategory((parent.adapter as CategoryAdapter).categories[position])
        } else {
            val vm = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[SeriesVM::class.java]
            vm.selectedSeries.value = parent.adapter.getItem(position) as Series
            fragment.navigate(if (kind == 2) R.id.action_seriesFragment_to_seriesInfoFragment else R.id.action_seriesSearchFragment_to_seriesInfoFragment)
        }
    }
}
