package converters

import androidx.room.TypeConverter
import org.threeten.bp.OffsetDateTime

/** Stores an OffsetDateTime as its ISO-8601 text. */
class OffsetDateTimeConverter {
    @TypeConverter
    fun fromTime(time: OffsetDateTime?): String? = time?.toString()

    @TypeConverter
    fun toTime(text: String?): OffsetDateTime? = text?.let { OffsetDateTime.parse(it) }
}
