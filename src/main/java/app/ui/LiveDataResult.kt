/*
 * Pairs a value with a mutable position. Equality and hash use both fields, so changing position
 * after the object goes into a hash set or map breaks lookups.
 */
package app.ui

class LiveDataResult<T> ( val t: T,  var position: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveDataResult<*>) return false

        if (t != other.t) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = t?.hashCode() ?: 0
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "LiveDataResult(t=$t, position=$position)"
    }
}
