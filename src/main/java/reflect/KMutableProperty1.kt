package reflect

import kotlin.reflect.KProperty

/**
 * A one-receiver property whose value can also be assigned through [setter].
 */
interface KMutableProperty1<T, V> : KProperty1<T, V>, KProperty<V> {

    /**
     * Setter for this mutable property.
     */
    val setter: Setter<T, V>

    /**
     * Represents property setter taking the receiver and the new value.
     */
    interface Setter<in T, V> : KUnitFunction<V>, Function2<T, V, Unit>
}
