package categorycollector

import categoryadapter.CategoryAdapter
import com.jalvavia.mytv.ui.series.BaseSeriesFragment
import entity.Category
import kotlinx.coroutines.flow.FlowCollector

/** Shows each list of categories in the series screen's list. */
class CategoryCollector(private val fragment: BaseSeriesFragment) : FlowCollector<List<Category>> {
    override suspend fun emit(value: List<Category>) = fragment.showCategories(CategoryAdapter(fragment.requireContext(), value))
}
