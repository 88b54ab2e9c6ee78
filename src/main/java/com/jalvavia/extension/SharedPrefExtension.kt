@file:JvmName("SharedPrefExtensionKt")

package com.jalvavia.extension

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json

/** The JSON codec of stored values ("portalUrl", "appConfig", "player_type", ...). */
@JvmField
val json = Json { ignoreUnknownKeys = true; isLenient = true }

/** Second name of [json]. */
val prefsDecoder: Json get() = json

/** The app's one preferences file. */
fun sharedPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

// Other names the screens use for the same preferences file.
fun getPrefs(context: Context): SharedPreferences = sharedPreferences(context)
@JvmName("sharedPrefOf")
fun sharedPref(context: Context): SharedPreferences = sharedPreferences(context)
fun sharedPrefs(context: Context): SharedPreferences = sharedPreferences(context)
val Context.sharedPref: SharedPreferences get() = sharedPreferences(this)
val Context.sharedPreferences: SharedPreferences get() = sharedPreferences(this)
fun Context.sharedPref(): SharedPreferences = sharedPreferences(this)
fun Context.getAppSharedPreferences(): SharedPreferences = sharedPreferences(this)
fun Activity.sharedPrefs(): SharedPreferences = sharedPreferences(this)
