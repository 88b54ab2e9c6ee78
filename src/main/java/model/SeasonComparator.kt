package model

/** Orders seasons by their number (numbers before other text). */
open class SeasonComparator : Comparator<Season> {
    override fun compare(a: Season, b: Season): Int =
        compareValuesBy(a, b, { it.seasonNumber.toIntOrNull() ?: Int.MAX_VALUE }, { it.seasonNumber })
}

/** Second name of [SeasonComparator], for an Xtream-style server's seasons. */
class XstreamSeasonComparator : SeasonComparator()
