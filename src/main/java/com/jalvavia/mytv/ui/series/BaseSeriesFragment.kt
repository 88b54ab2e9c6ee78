/*
 * Reads a profile stored as JSON in shared preferences and uses its id to stream series categories
 * into the list, while also observing the activity-wide series list. showCategories swaps the list
 * adapter and records whether it is empty. hasSeries and hasCategories then decide whether Back
 * moves focus or leaves the screen. Subclasses supply the column count and page listener.
 */
package com.jalvavia.mytv.ui.series

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import categoryadapter.CategoryAdapter
import categorycollector.CategoryCollector
import clicklistener.ItemClickListener
import com.mytv.pro.general.R
import com.jalvavia.customview.smartlistview.SmartListFocusListener
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import databinding.FragmentSeriesBinding
import com.jalvavia.customview.smartlistview.FocusChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import seriesadapter.SeriesAdapter

abstract class BaseSeriesFragment :
    Hilt_SeriesFragment<FragmentSeriesBinding>(R.layout.fragment_series) {
    /**
     * Set from the decoded profile's id in onCreateViewExtra, and read by the category query, so
     * it must be set before that query runs.
     */
    lateinit var profileId:String
    private val categoryVM: CategoryVM by viewModels()

    /**
     * Scoped to the activity, so the series list is shared with other fragments of the same
     * activity, while categoryVM belongs to this fragment alone.
     */
    protected val seriesVM: SeriesVM by activityViewModels()
    abstract val columnCount:Int
    abstract val pageChangeListener:(Int) -> Unit

    lateinit var seriesAdapter: SeriesAdapter
    protected lateinit var categoryAdapter: CategoryAdapter
    /**
     * Together with hasCategories, decides in handleBackPress whether Back returns focus to
     * returnFocusView or leaves the screen.
     */
    protected var hasSeries = false
    protected var hasCategories = false
    override fun handleBackPress(callback: OnBackPressedCallback) {
        super.handleBackPress(callback)
        if (hasSeries || hasCategories) {
            binding.returnFocusView.requestFocus()
        } else {
            // Disabling first keeps the following onBackPressed from reaching this same callback
            // again, so the press passes on to the next handler.
            callback.isEnabled = false
            activity?.onBackPressed()
        }
    }
    private suspend fun initCategoryList() {
        categoryVM.observeCategories(profileId,CategoryType.SERIES,false)
            .collect(CategoryCollector(this@BaseSeriesFragment))
    }

    @SuppressLint("ResourceType")
    override fun onCreateViewExtra() {
        // All three decodes read the same preference, which must hold a JSON-encoded Profile or
        // decoding throws.
        val profileNull=sharedPref(requireContext()).getString("portalUrl","")
        val profile: Profile =json.decodeFromString(profileNull!!)
        profileId=json.decodeFromString<Profile>(sharedPref(requireContext()).getString("portalUrl","")!!).id.toString()
        val  portalUrl=json.decodeFromString<Profile>(sharedPref(requireContext()).getString("portalUrl","")!!).url
        // collect suspends while categories keep arriving, so it gets its own coroutine and the
        // setup below is not blocked. It ends with the view, whose binding it fills.
        viewLifecycleOwner.lifecycleScope.launch {
            initCategoryList()
        }

        // Give the list the same width as the frame, once the frame is laid out
        binding.frameView.doOnLayout {
            val params=binding.listView.layoutParams
            params.width=binding.frameView.width
            // Reassigning the params requests a new layout.
            binding.listView.layoutParams=params
        }
        // Bound to viewLifecycleOwner, so LiveData stops delivering once the view is destroyed.
        seriesVM.seriesList.observe(viewLifecycleOwner, FragmentDataObserver(this@BaseSeriesFragment, 2))
        binding.listView.setOnItemClickListener(ItemClickListener(1,this))
        binding.listView.setOnFocusChangeListener(SmartListFocusListener(2,this))
        binding.header.focusView.setOnFocusChangeListener(FocusChangeListener(2,this))

    }

    /** Whether the series list has focus. */
    @JvmField
    var focused = false

    /** Shows the categories in the list. */
    fun showCategories(adapter: CategoryAdapter) {
        categoryAdapter = adapter
        binding.listView.adapter = adapter
        // Feeds the Back decision in handleBackPress.
        hasCategories = !adapter.isEmpty
    }
}

// Gives the list the same width as the frame
fun measureGridView(v:BaseSeriesFragment) {
    // Runs on Dispatchers.Main because layout params are changed on the UI thread; unlike the
    // doOnLayout block, it reads frameView.width without waiting for layout.
    v.fragmentScope.launch(Dispatchers.Main) {
        val layoutParams=v.binding.listView.layoutParams
        layoutParams.width=v.binding.frameView.width
        v.binding.listView.layoutParams=layoutParams
    }

}
