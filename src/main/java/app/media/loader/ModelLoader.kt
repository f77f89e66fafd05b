package app.media.loader

/**
 * Maps a model of type [T] to a value of type [V].
 */
interface ModelLoader<T : Any, out V : Any> {

    /**
     * Return 'true' if this loader can handle [model].
     */
    fun handles(model: T): Boolean

    /**
     * Convert [model] into a value of type [V] (ex. a [android.net.Uri]).
     */
    fun convert(model: T): V
}
