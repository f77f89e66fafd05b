/*
 * Turns an Int resource id into an android.resource Uri. handles() first asks the context's
 * Resources whether the id names an entry.
 */
package app.media.loader

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri

/**
 * [ModelLoader] of [Uri] from an [Int] resource id.
 */
internal class ResourceIdLoader(
    private val context: Context
) : ModelLoader<Int, Uri> {

    override fun handles(model: Int): Boolean {
        return try {
            context.resources.getResourceEntryName(model) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    override fun convert(model: Int): Uri {
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
            "${context.packageName}/$model")
    }
}
