package app.ui

import app.base.device.BaseLoadingFragment
import com.alnonix.lmiotappv4.extensions.unsafeLazy

/**
 * Holds fragments by key for the process lifetime; putItem replaces any entry with the same key.
 */
object ItemRegistry {
    val itemMap = unsafeLazy {
        HashMap<String, BaseLoadingFragment>()
    }
    val classMap = unsafeLazy {
        HashMap<String, Class<*>>()
    }

    fun getItem(key:String): BaseLoadingFragment? {
        return itemMap.value[key]
    }
    fun putItem(key: String, item: BaseLoadingFragment) {
        itemMap.value[key] = item
    }

    /** Puts a new V under K's class name, so the screens asking for K get V. */
    inline fun <reified K, reified V : BaseLoadingFragment> putItem() {
        putItem(K::class.java.name, V::class.java.newInstance())
    }
}
