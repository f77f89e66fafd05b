package app.ui

import com.alnonix.lmiotappv4.extensions.unsafeLazy

/**
 * Shared map from string key to class, created on the first read of value.
 */
object ClassRegistry {
    val classMap = unsafeLazy {
        HashMap<String, Class<*>>()
    }

    /** Starting K starts V instead (BaseActivity.startActivity reads the map). */
    inline fun <reified K, reified V> putClass() {
        classMap.value[K::class.java.name] = V::class.java
    }
}
