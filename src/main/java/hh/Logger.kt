package hh

/** Second name of [logging.Logger]. */
typealias Logger = logging.Logger
