/*
 * Property delegate that builds a fragment's view binding on first read and caches it until the
 * view lifecycle is destroyed. getValue creates the binding, registers an observer on the view
 * lifecycle and stores the binding; on ON_DESTROY the observer unregisters itself and clears the
 * cache, so a recreated view gets a fresh binding.
 */
package com.alnonix.lmiotappv4.extensions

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

class FragmentViewBindingDelegate<in F : Fragment, out V : ViewBinding>(
    private val viewBinder: (F) -> V
) : ReadOnlyProperty<F, V> {

    private var mViewBinding: V? = null

    override fun getValue(thisRef: F, property: KProperty<*>): V =
        mViewBinding ?: viewBinder(thisRef).also { vb ->
            thisRef.viewLifecycleOwner.lifecycle.let { lifecycle ->
                // A binding created after the view is destroyed is returned but not cached
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    Log.w(
                        "FragmentViewBinding",
                        "Access to viewBinding after Lifecycle is destroy or hasn't created yet." +
                                "The instance of viewBinding will be not cached."
                    )
                } else {
                    // One observer is added per cached binding, and it removes itself on destroy,
                    // so observers do not pile up across view recreations.
                    lifecycle.addObserver(ClearOnDestroyLifecycleObServer())
                    mViewBinding = vb
                }
            }
        }

    inner class ClearOnDestroyLifecycleObServer : LifecycleObserver {

        private val mMainHandler = Handler(Looper.getMainLooper())

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // The cache is cleared in a later main-looper message rather than inline, so reads
            // during the rest of the current destroy pass still get the cached binding.
            mMainHandler.post {
                mViewBinding = null
            }
        }
    }
}
