package reflect

import kotlin.reflect.KProperty

/**
 * Property with one receiver [T] and value type [V]; it can also be invoked as a function of the
 * receiver.
 */
interface KProperty1<T, out V> : KProperty<V>, Function1<T, V> {
    /**
     * Represents property getter taking the receiver.
     */
    interface Getter<T, out V> : KProperty.Getter<V>, Function1<T, V>

    /**
     * [Getter] instance for this property.
     */
    override val getter: Getter<T, V>

    /**
     * Returns the delegate of this property for the given [receiver].
     */
    fun getDelegate(receiver: T): Any?
}
