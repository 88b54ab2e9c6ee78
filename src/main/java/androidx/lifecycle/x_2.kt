package androidx.lifecycle

import app.data.dao.SeriesDao

/** The stored series (favourites and watched), under its obfuscated name: [a] is the SeriesDao. */
open class x_2(@JvmField val a: SeriesDao)
