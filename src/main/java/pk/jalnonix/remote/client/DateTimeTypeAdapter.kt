/*
 * Converts Joda DateTime values to and from JSON strings for Gson; null is written as JSON null,
 * and a JSON null token is consumed and read back as null.
 */
package pk.jalnonix.remote.client

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Gson adapter for Joda DateTime as ISO 8601 text (e.g. 2020-05-01T10:15:30.000+05:00); JSON null
 * stays null.
 */
class DateTimeTypeAdapter : TypeAdapter<DateTime>() {
    private val printer = ISODateTimeFormat.dateTime()
    /**
     * withOffsetParsed keeps the offset found in the text, so +05:00 stays +05:00 instead of being
     * shifted into the device's default zone.
     */
    private val parser = ISODateTimeFormat.dateTimeParser().withOffsetParsed()

    override fun write(out: JsonWriter, date: DateTime?) {
        if (date == null) {
            out.nullValue()
        } else {
            out.value(printer.print(date))
        }
    }

    override fun read(`in`: JsonReader): DateTime? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        }
        return parser.parseDateTime(`in`.nextString())
    }
}
