package app.size

import coil.size.Size

/** A [SizeResolver] that always returns a fixed [size]. */
internal data class RealSizeResolver(val size: Size) : SizeResolver {

    /**
     * Returns at once without suspending; the size is fixed when constructed.
     */
    override suspend fun size() = size
}
