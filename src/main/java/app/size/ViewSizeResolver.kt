package app.size

import android.view.View

/** A [SizeResolver] that measures [view] to determine the size. */
interface ViewSizeResolver<T : View> : SizeResolver {

    /**
     * The view whose layout params, measured size and padding are read.
     */
    val view: T

    /** If true, this will subtract the view's padding from the measured size. */
    val subtractPadding: Boolean
}
