package app.util

import com.google.gson.Gson

/**
 * The app's shared Gson.
 */
object JsonUtil {
    val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)
}
