package utils

import android.content.SharedPreferences
import com.jalvavia.extension.json
import com.jalvavia.stalker.api.model.series.SeriesItem
import com.jalvavia.tvmanager.data.Profile

/** Profiles and what belongs to them. */
object ProfileUtils {
    /** The portal's items as the given profile's. */
    fun mapForProfile(profileId: String, items: List<SeriesItem>): List<SeriesItem> = items.map { it.copy(profileId = profileId) }

    /** The profile in use: the one stored as JSON under "portalUrl". */
    fun savedProfile(preferences: SharedPreferences): Profile =
        json.decodeFromString(Profile.serializer(), preferences.getString("portalUrl", "")!!)

    /** A portal's API address: a portal at "http://host/c/" answers at "http://host/portal.php". */
    fun apiUrl(portalUrl: String): String = portalUrl.substringBefore("/c/").trimEnd('/') + "/portal.php"
}
