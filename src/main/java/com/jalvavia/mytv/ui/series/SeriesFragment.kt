package com.jalvavia.mytv.ui.series

import adapter.ItemGridAdapter
import android.view.KeyEvent
import android.widget.AbsListView
import androidx.fragment.app.activityViewModels
import clicklistener.ItemClickListener
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.menu.showMainMenu
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.mytv.pro.general.R
import entity.Category
import navigation.navigate

/**
 * The series screen: the portal's series categories, and the chosen category's series, a page at
 * a time (the next page loads when the grid is scrolled to its end). The remote's Search key opens
 * series search, and its Menu key the main menu.
 */
class SeriesFragment : BaseSeriesFragment() {
    private val stalkerSeriesVM: StalkerSeriesVM by activityViewModels()
    private var category: Category? = null
    private var page = 0
    private var requestedAtTotal = -1

    lateinit var seriesGridAdapter: ItemGridAdapter

    override val columnCount = 4

    override val pageChangeListener: (Int) -> Unit = { page ->
        this.page = page
        val profile = json.decodeFromString(Profile.serializer(), sharedPreferences(requireContext()).getString("portalUrl", "")!!)
        stalkerSeriesVM.getSeriesByCategory(profile, profile.url, category!!, page)
            .observe(viewLifecycleOwner, FragmentDataObserver(this, 0))
    }

    /** Shows the first page of the category's series in place of what the grid showed. */
    fun openCategory(category: Category) {
        this.category = category
        seriesVM.seriesItems.clear()
        requestedAtTotal = -1
        hasSeries = true
        pageChangeListener(1)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) navigate(R.id.seriesSearchFragment)
        if (keyCode == KeyEvent.KEYCODE_MENU) showMainMenu(this)
    }

    override fun onViewCreatedExtra() {
        binding.seriesGrid.numColumns = columnCount
        binding.seriesGrid.onItemClickListener = ItemClickListener(2, this)
        binding.seriesGrid.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // At the grid's end, the next page is asked for once per grid size, so an empty page ends the paging.
                if (category != null && total > 0 && first + visible >= total && total != requestedAtTotal) {
                    requestedAtTotal = total
                    pageChangeListener(page + 1)
                }
            }
        })
    }
}
