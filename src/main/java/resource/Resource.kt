package resource

import com.jalvavia.data.Status

/** A request's state, with its result on SUCCESS and its failure on ERROR. */
data class Resource<out T>(val status: Status, val data: T?, val message: String?, val error: Throwable?)
