package category

/** Second name of [entity.Category]. */
typealias Category = entity.Category
