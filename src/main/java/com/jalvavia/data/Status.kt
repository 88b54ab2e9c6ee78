package com.jalvavia.data

/** Where a request stands. */
enum class Status { LOADING, SUCCESS, ERROR }
