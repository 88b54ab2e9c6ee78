package state

/** Second name of [model.LoadState]. */
typealias LoadState = model.LoadState
