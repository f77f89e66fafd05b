/*
 * Supplies one fixed ContextElement, returning it from getElement whatever key is requested.
 */
package context.elements

import context.ContextElement
import context.ContextKey

class ContextElementHolder(
    val element: ContextElement
) : ContextElement.Provider {
    override fun getElement(key: ContextKey): ContextElement {
        return this.element
    }
}
