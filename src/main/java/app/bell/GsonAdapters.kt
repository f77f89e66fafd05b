/*
 * Holds a shared Gson reference and a String adapter. On read, the adapter turns JSON null into an
 * empty string; on write, it emits null as JSON null, so a decoded null comes back out as "".
 */
package app.bell

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object GsonAdapters {
    var gson: Gson? = null//has to be assigned first

    // Reads JSON null as an empty string
    class StringTypeAdapter : TypeAdapter<String>() {
        override fun read(reader: JsonReader?): String {
            return if (reader?.peek() == JsonToken.NULL) {
                reader?.nextNull()
                ""
            } else {
                // nextString also accepts numeric tokens, so 42 is read as "42".
                reader!!.nextString()
            }
        }

        override fun write(writer: JsonWriter?, value: String?) {
            if (value == null) {
                writer?.nullValue()
            } else {
                writer?.value(value)
            }
        }

    }

}
