package com.jalvavia.tvmanager.repository

import app.data.dao.SeriesDao

/** The stored series (favourites and watched): [a] is the SeriesDao. */
open class SeriesRepository(@JvmField val a: SeriesDao)
