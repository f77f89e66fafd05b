package context

/** A value that a context holds under a [ContextKey]. */
interface ContextElement {

    /** Hands out the element a context holds for a key. */
    interface Provider {
        fun getElement(key: ContextKey): ContextElement
    }
}

/** Names one kind of [ContextElement] in a context. */
interface ContextKey
