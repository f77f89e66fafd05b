/*
 * Base class for read-only property delegates that keep an Activity's view binding in the
 * protected binding field. The constructor registers a lifecycle observer that clears binding on
 * ON_DESTROY, which drops the reference to the destroyed views. Passing an Activity that is not an
 * AppCompatActivity throws IllegalStateException at construction.
 */
package com.taltatro.mivera.ext

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

abstract class ActivityDelegate<T : ViewBinding>(activity: Activity) :
    ReadOnlyProperty<Activity, T> {

    protected var binding: T? = null

    init {
        if (activity is AppCompatActivity) {
            activity.lifecycle.addObserver(object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destroy() {
                    binding = null
                }

            })
        } else {
            throw IllegalStateException("The Activity must extend AppCompatActivity")
        }
    }

}
