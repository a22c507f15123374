/*
 * Converts Joda LocalDate values to and from JSON strings for Gson with one ISO date formatter for
 * both directions, writing null as JSON null and reading a null token back as null.
 */
package pk.jalnonix.remote.client

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/**
 * Gson adapter for Joda LocalDate as ISO 8601 text (e.g. 2020-05-01); JSON null stays null.
 */
class LocalDateTypeAdapter : TypeAdapter<LocalDate>() {
    private val formatter = ISODateTimeFormat.date()

    override fun write(out: JsonWriter, date: LocalDate?) {
        if (date == null) {
            out.nullValue()
        } else {
            out.value(formatter.print(date))
        }
    }

    override fun read(`in`: JsonReader): LocalDate? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        }
        // The formatter takes only the yyyy-MM-dd form, so text that carries a time part makes
        // parseLocalDate throw.
        return formatter.parseLocalDate(`in`.nextString())
    }
}
