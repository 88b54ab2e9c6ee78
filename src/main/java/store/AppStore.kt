package store

/** Held by SeriesVM; no member of it is used. */
class AppStore
