/*
 * Contract for loading an image with Coil from a source's ImageRequest.
 */
package app.source

import coil.request.ImageRequest
import coil.request.ImageResult

interface Loader {
    suspend fun load(source: Source): ImageResult

    interface Source {
        fun source(): ImageRequest
    }
}
