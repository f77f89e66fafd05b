/*
 * Fragment helpers that read system bar heights from platform dimension resources, apply them as
 * view padding, bind views through a caching delegate, show short toasts and read string resources
 * lazily.
 */
package com.alnonix.lmiotappv4.extensions

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

val Fragment.navigationBarHeight: Int
    get() {
        // The dimension is looked up by name in the android package; getIdentifier returns 0 when
        // it is absent, and that gives a height of 0.
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0)
            resources.getDimensionPixelSize(resourceId)
        else
            0
    }

val Fragment.statusBarHeight: Int
    get() {
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0)
            resources.getDimensionPixelSize(resourceId)
        else
            0
    }

/**
 * With the default provider the binder runs on requireView, so the property must be read while the
 * fragment has a view.
 */
fun <F : Fragment, V : ViewBinding> viewBind(
    viewBinder: (View) -> V,
    viewProvider: (F) -> View = Fragment::requireView
) = FragmentViewBindingDelegate<F, V> {
    viewBinder(viewProvider(it))
}

inline fun Fragment.setFullScreenBottomMargin(view: View) {
    // Only the bottom padding changes, to the navigation bar height; start, top and end paddings
    // are kept.
    view.setPadding(
        view.paddingStart, view.paddingTop, view.paddingEnd,
        navigationBarHeight
    )
}

inline fun Fragment.setFullScreenTopPadding(view: View) {
    view.setPadding(
        view.paddingStart, statusBarHeight, view.paddingEnd,
        view.paddingBottom
    )
}

fun Fragment.toast(res: Int) {
    Toast.makeText(
        requireActivity(),
        res,
        Toast.LENGTH_SHORT
    ).show()
}

fun Fragment.toast(text: String) {
    Toast.makeText(
        requireActivity(),
        text,
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * The string is not resolved until the delegate is first read.
 */
fun Fragment.stringRes(res: Int) = FragmentStringResDelegate(this, res)
