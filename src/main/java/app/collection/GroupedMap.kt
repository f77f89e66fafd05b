package app.collection

/**
 * Values grouped by key. removeLast(key) takes the newest value of that group and marks the
 * group as just used; removeLast() takes a value from the group used longest ago, dropping
 * groups that have run empty.
 */
class GroupedMap<K, V> {

    private val groups = HashMap<K, ArrayList<V>>()
    // Keys from most recently used (first) to least recently used (last).
    private val order = ArrayDeque<K>()

    fun put(key: K, value: V) {
        groups.getOrPut(key) {
            order.addLast(key)
            ArrayList()
        }.add(value)
    }

    fun removeLast(key: K): V? {
        val group = groups[key] ?: return null
        order.remove(key)
        order.addFirst(key)
        return group.removeLastOrNull()
    }

    fun removeLast(): V? {
        while (order.isNotEmpty()) {
            val key = order.last()
            val value = groups.getValue(key).removeLastOrNull()
            if (value != null) {
                return value
            }
            order.removeLast()
            groups.remove(key)
        }
        return null
    }

    override fun toString(): String {
        return order.joinToString(", ", "GroupedMap( ", " )") { "{" + it + ":" + groups.getValue(it).size + "}" }
    }
}
