@file:JvmName("SharedPrefExtensionKt")

package com.jalvavia.extension

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json

/** The JSON codec of stored values ("portalUrl", "appConfig", "player_type", ...). */
@JvmField
val json = Json { ignoreUnknownKeys = true; isLenient = true }

/** The app's one preferences file. */
fun sharedPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
