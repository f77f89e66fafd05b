package app.camera

/**
 * View-type mapping of MutualControlAdapter: the item's type number is its view type.
 */
object DialogUtils {
    @JvmStatic
    fun ordinalOf(type: Int): Int = type
}
