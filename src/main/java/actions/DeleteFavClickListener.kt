package actions

import android.view.View
import com.jalvavia.mytv.ui.series.SeriesInfoFragment
import com.jalvavia.tvmanager.data.series.Series

/** [kind] 2: the shown series is no favourite; a click makes it one. */
class DeleteFavClickListener(private val fragment: SeriesInfoFragment, private val kind: Int, private val series: Series) : View.OnClickListener {
    override fun onClick(v: View) = fragment.viewModel.insertFavSeries(series)
}
