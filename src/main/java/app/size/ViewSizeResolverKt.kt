/*
 * Measuring helpers shared by view-based size resolvers. calculatePixelSize derives width and then
 * height through calculateDimension and returns null as soon as either is unknown, which makes
 * RealViewSizeResolver wait for a pre-draw pass. removePreDrawListener detaches that listener once
 * a size arrives or the wait is cancelled.
 */
package app.size

import android.view.ViewGroup
import android.view.ViewTreeObserver
import coil.size.PixelSize

internal fun ViewSizeResolver<*>.removePreDrawListener(
    observer: ViewTreeObserver,
    listener: ViewTreeObserver.OnPreDrawListener,
) {
    if (observer.isAlive) {
        observer.removeOnPreDrawListener(listener)
    } else {
        // A ViewTreeObserver that is no longer alive throws on use, so the view's current observer
        // is asked instead.
        view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}

/**
 * Tries three sources in order: layout param minus padding, then measured size minus padding, then
 * the display size for WRAP_CONTENT. For example, a param of 200 with padding 20 gives 180, and
 * MATCH_PARENT (-1) with a measured 300 and padding 20 gives 280.
 */
internal fun ViewSizeResolver<*>.calculateDimension(
    paramSize: Int,
    viewSize: Int,
    paddingSize: Int,
    isWidth: Boolean,
): Int {
    // Take the layout params into account, if they're set.
    val insetParamSize = paramSize - paddingSize
    if (insetParamSize > 0) return insetParamSize

    // Fall back to the measured size of the view.
    val insetViewSize = viewSize - paddingSize
    if (insetViewSize > 0) return insetViewSize

    // A wrap content dimension falls back to the size of the display.
    if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
        // The display fallback does not subtract padding.
        return view.context.resources.displayMetrics.run { if (isWidth) widthPixels else heightPixels }
    }

    // -1 marks the dimension as unknown, and any result of 0 or less makes calculatePixelSize
    // return null.
    return -1
}

internal fun ViewSizeResolver<*>.calculatePixelSize(): PixelSize? {
    val layoutParams = view.layoutParams
    val paddingLeft = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
    val width = calculateDimension(
        paramSize = layoutParams?.width ?: -1,
        viewSize = view.width,
        paddingSize = paddingLeft,
        isWidth = true,
    )
    // Height is never computed while width is unknown.
    if (width <= 0) return null
    val paddingHeight = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
    val height = calculateDimension(
        paramSize = layoutParams?.height ?: -1,
        viewSize = view.height,
        paddingSize = paddingHeight,
        isWidth = false,
    )
    if (height <= 0) return null
    return PixelSize(width, height)
}
