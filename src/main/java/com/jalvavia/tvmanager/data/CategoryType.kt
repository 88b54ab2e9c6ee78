package com.jalvavia.tvmanager.data

/** What a category groups; stored by name. */
enum class CategoryType { TV, MOVIE, SERIES }
