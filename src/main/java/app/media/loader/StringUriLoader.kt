package app.media.loader

import android.net.Uri

/**
 * [ModelLoader] of [Uri] from a [String].
 */
internal class StringUriLoader : ModelLoader<String, Uri> {

    /**
     * Every string is accepted; Uri.parse does no validation, so malformed input still converts.
     */
    override fun handles(model: String) = true

    override fun convert(model: String): Uri {
        return Uri.parse(model)
    }
}
