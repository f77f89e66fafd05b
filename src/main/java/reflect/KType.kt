package reflect

/**
 * Represents a type; annotations on it are available through [KAnnotated].
 */
interface KType : KAnnotated
