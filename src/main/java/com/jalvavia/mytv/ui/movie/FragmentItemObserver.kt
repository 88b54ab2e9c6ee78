/*
 * Passes each resource change to SeriesInfoFragment.handleState with the stored series. The
 * fragment must be a SeriesInfoFragment, or the cast throws ClassCastException.
 */
package com.jalvavia.mytv.ui.movie

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jalvavia.mytv.ui.series.SeriesInfoFragment
import com.jalvavia.tvmanager.data.series.Series
import resource.Resource

/** [kind] 1: a series' details reach the series information screen. */
class FragmentItemObserver(private val fragment: Fragment, private val series: Series, private val kind: Int) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) = SeriesInfoFragment.handleState(fragment as SeriesInfoFragment, series, resource)
}
