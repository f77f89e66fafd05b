package reflect

/**
 * Visibility of a declaration; [KCallable.visibility] may be null instead of one of these.
 */
public enum class KVisibility {
    /**
     * Public visibility.
     */
    PUBLIC,

    /**
     * Protected visibility.
     */
    PROTECTED,

    /**
     * Internal visibility.
     */
    INTERNAL,

    /**
     * Private visibility.
     */
    PRIVATE;
}
