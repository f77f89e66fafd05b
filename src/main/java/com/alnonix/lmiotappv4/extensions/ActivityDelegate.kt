/*
 * Base for read-only property delegates that cache an activity's view binding. The constructor
 * registers a lifecycle observer that clears the cache on ON_DESTROY. It accepts only an
 * AppCompatActivity and throws for any other activity.
 */
package com.alnonix.lmiotappv4.extensions

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

abstract class ActivityDelegate<T : ViewBinding>(activity: Activity) :
    ReadOnlyProperty<Activity, T> {

    /**
     * Subclasses fill this cache. It is null before the first read and again after destroy.
     */
    var viewBinding: T? = null

    init {
        if (activity is AppCompatActivity) {
            activity.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destroy() {
                    destroyed()
                }
            })
        } else {
            throw IllegalStateException("The Activity must extend AppCompatActivity")
        }
    }

    private fun destroyed() {
        viewBinding = null
    }

}
