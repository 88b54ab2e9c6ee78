/*
 * Data holders for a series' seasons and episodes; ViewClickListenerD flattens every season's
 * episodeList to pick the episode to play.
 */
package model

/** A series' seasons, once loaded. */
data class LoadState(val seasons: List<Season>)

data class Season(val seasonNumber: String, val name: String, val description: String, val episodeList: List<Episode>)

data class Episode(val id: String, val title: String, val description: String?, val sources: String)
