package com.taltatro.mivera.ext

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Inflates the binding by reflection on first access and sets its root as the content view.
 */
class ActivityViewBindingDelegate<T : ViewBinding>(
    private val viewBindingClass: Class<T>,
    activity: Activity
) : ActivityDelegate<T>(activity) {

    /**
     * The first read calls the binding class's static inflate(LayoutInflater) and sets the root as
     * the content view. Later reads return the stored binding until destroy.
     */
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: viewBindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisRef.layoutInflater).let {
                // The cast is unchecked because invoke returns Any?.
                @Suppress("UNCHECKED_CAST")
                (it as T).also { n ->
                    thisRef.setContentView(n.root)
                    binding = n
                }
            }

}
