package app.size

import coil.size.Size

/** Asynchronously returns a [Size]. */
interface SizeResolver {

    /** Return the size, suspending until one is available. */
    suspend fun size(): Size
}
