package reflect

import kotlin.reflect.KProperty

/**
 * Property with two receivers, [D] and [E], and value type [V].
 */
interface KProperty2<D, E, out V> : KProperty<V>, Function2<D, E, V> {

    /**
     * Represents property getter taking the two receivers.
     */
    interface Getter<D, E, out V> : KProperty.Getter<V>, Function2<D, E, V>

    /**
     * [Getter] instance for this property.
     */
    override val getter: Getter<D, E, V>

    /**
     * Returns the delegate of this property for the given receivers.
     */
    fun getDelegate(receiver1: D, receiver2: E): Any?
}
