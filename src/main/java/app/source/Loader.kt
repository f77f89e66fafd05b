package app.source

import k3.h_2
import k3.i_2

interface Loader {
    /**
     * Suspending, so callers must be in a coroutine.
     */
    suspend fun load(source: Source): i_2

    interface Source {
        fun source(): h_2
    }
}
