package converters

import androidx.room.TypeConverter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Stores a list of strings as a JSON array. */
class StringListConverter {
    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.let { Json.encodeToString(it) }

    @TypeConverter
    fun toList(text: String?): List<String>? = text?.let { Json.decodeFromString<List<String>>(it) }
}
