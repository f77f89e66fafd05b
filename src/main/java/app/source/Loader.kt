package app.source

import coil.request.ImageRequest as h_2
import coil.request.ImageResult as i_2

interface Loader {
    /**
     * Suspending, so callers must be in a coroutine.
     */
    suspend fun load(source: Source): i_2

    interface Source {
        fun source(): h_2
    }
}
