package reflect

/**
 * A callable that is also a [Function] returning [R].
 */
interface KFunction<out R> : KCallable<R>, Function<R> {
    /**
     * Returns true if this function has `inline` modifier.
     */
    val isInline: Boolean

    /**
     * Returns true if this function has `external` modifier.
     */
    val isExternal: Boolean

    /**
     * Returns true if this function has `operator` modifier.
     */
    val isOperator: Boolean

    /**
     * Returns true if this function has `infix` modifier.
     */
    val isInfix: Boolean

    /**
     * Redeclared from [KCallable] so a function reports its own `suspend` modifier.
     */
    override val isSuspend: Boolean
}
