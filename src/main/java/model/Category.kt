package model

/** Second name of [entity.Category]. */
typealias Category = entity.Category
