/*
 * A Gson factory that supplies StringTypeAdapter only for String and returns null for every other
 * type, so Gson uses its other adapters for those.
 */
package app.bell

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class StringAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        var adapter: TypeAdapter<T>
        if (type?.rawType == String::class.java) {
            adapter = GsonAdapters.StringTypeAdapter() as TypeAdapter<T>
            return adapter
        } else {
            return null
        }
    }
}
