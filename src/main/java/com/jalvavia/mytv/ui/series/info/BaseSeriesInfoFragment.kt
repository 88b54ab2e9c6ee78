package com.jalvavia.mytv.ui.series.info

import androidx.fragment.app.activityViewModels
import com.jalvavia.mytv.ui.base.BaseFragment
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.mytv.pro.general.R
import databinding.FragmentSeriesInfoBinding
import model.LoadState

/** Base of the series information screen: what it shows of the chosen series. */
abstract class BaseSeriesInfoFragment : BaseFragment<FragmentSeriesInfoBinding>(R.layout.fragment_series_info) {
    /** The portal side of the series (its seasons). */
    @JvmField
    val stalkerSeriesVMLazy: Lazy<StalkerSeriesVM> = activityViewModels()

    /** The shown series' key. */
    @JvmField
    var seriesKey: String? = null

    /** The shown series' seasons, once loaded. */
    lateinit var seriesDetail: LoadState
}
