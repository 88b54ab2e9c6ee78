package seriesadapter

/** Second name of [adapter.ItemGridAdapter]. */
typealias SeriesAdapter = adapter.ItemGridAdapter
