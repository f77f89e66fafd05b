/*
 * Property delegate that builds a fragment's view binding with viewBinder and caches it for the
 * lifetime of the fragment's view. On first access it registers an observer on the
 * viewLifecycleOwner's lifecycle. On ON_DESTROY the observer removes itself and clears the cache
 * through a post to the main thread, so the next view gets a fresh binding.
 */
package com.taltatro.mivera.ext

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<F : Fragment, V : ViewBinding>(
    val viewBinder: (F) -> V,
) : ReadOnlyProperty<F, V> {

    private var cachedBinding: V? = null

    override fun getValue(
        thisRef: F,
        property: KProperty<*>
    ): V {
        return cachedBinding ?: run {
            val binding: V = viewBinder(thisRef)
            val lifecycle = thisRef.viewLifecycleOwner.lifecycle
            // If the view lifecycle is already DESTROYED, the binding is still returned but is not
            // cached, because no later ON_DESTROY would come to clear it.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                Log.w(
                    "FragmentViewBinding",
                    "Access to viewBinding after Lifecycle is destroy or hasn't created yet." +
                            "The instance of viewBinding will be not cached."
                )
            } else {
                lifecycle.addObserver(ClearOnDestroyLifecycleObServer())
                cachedBinding = binding
            }
            binding
        }
    }

    inner class ClearOnDestroyLifecycleObServer : LifecycleObserver {

        private val handler = Handler(Looper.getMainLooper())

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            handler.post { cachedBinding = null }
        }
    }
}
