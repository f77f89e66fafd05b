package app.media.loader

import android.net.Uri
import java.io.File

/**
 * [ModelLoader] of [File] from [Uri], but only for "file" scheme uris.
 */
class FileUriLoader : ModelLoader<Uri, File> {
    override fun handles(model: Uri): Boolean {
        // File uris with no path segments, or whose first segment is "android_asset", are left to
        // other loaders.
        return model.scheme == "file" &&
               model.pathSegments.firstOrNull().let { it != null && it != "android_asset" }
    }

    override fun convert(model: Uri): File {
        require(model.scheme == "file") { "Uri lacks 'file' scheme: $model" }
        return File(requireNotNull(model.path) { "Uri path is null: $model" })
    }
}
