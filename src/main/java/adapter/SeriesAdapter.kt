package adapter

import android.content.Context
import com.jalvavia.tvmanager.data.series.Series

/** Second name of [ItemGridAdapter]. */
class SeriesAdapter(context: Context, layoutId: Int, series: List<Series>, kind: Int) : ItemGridAdapter(context, layoutId, series, kind)
