package resource

/** Second name of [com.jalvavia.data.Status]. */
typealias Status = com.jalvavia.data.Status
