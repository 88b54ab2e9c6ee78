package state

/** Where an account request stands. */
enum class State { SUCCESS, FAILED, LOADING }

/** An account request's state, with its result on SUCCESS and its failure message on FAILED. */
data class AccountState<out T>(val status: State, val data: T?, val message: String?)
