package id

/** Held by SeriesVM; no member of it is used. */
class SeriesCache
