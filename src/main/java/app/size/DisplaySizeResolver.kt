/*
 * Resolves an image size to the full display width and height in pixels, reading the context's
 * display metrics on every call so the result follows the current configuration.
 */
package app.size

import android.content.Context
import coil.size.PixelSize
import coil.size.Size

/** A [SizeResolver] that always returns the display size. */
internal class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size() = context.resources.displayMetrics.run {
        PixelSize(widthPixels, heightPixels)
    }

    /**
     * Equal when both wrap an equal Context; hashCode uses the same Context, keeping the two
     * consistent.
     */
    override fun equals(other: Any?) = this === other || other is DisplaySizeResolver && context == other.context

    override fun hashCode() = context.hashCode()

    override fun toString() = "DisplaySizeResolver(context=$context)"
}
