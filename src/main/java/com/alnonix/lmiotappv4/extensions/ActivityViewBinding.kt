/*
 * Inflates a view binding through reflection on the first read, sets its root as the activity's
 * content view and caches it in the base delegate. Later reads return the same binding until the
 * activity is destroyed.
 */
package com.alnonix.lmiotappv4.extensions

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ActivityViewBinding<T : ViewBinding>(
    private val clazz: Class<T>,
    activity: Activity
) : ActivityDelegate<T>(activity) {

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        var cacheBinding = viewBinding
        if (cacheBinding == null) {
            // Needs the binding's static inflate(LayoutInflater); a class without it makes
            // getMethod throw NoSuchMethodException.
            val method = clazz.getMethod(INFLATE_METHOD, LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            cacheBinding = method.invoke(null, thisRef.layoutInflater) as T
            thisRef.setContentView(cacheBinding.root)
            viewBinding = cacheBinding
        }
        return cacheBinding!!
    }

    companion object {
        private const val INFLATE_METHOD = "inflate"
    }
}
