package reflect

/**
 * A function returning [Unit].
 */
interface KUnitFunction<out V> : KFunction<Unit>
