package app.ui

sealed class Result<out T> {
    abstract val value: T?
    abstract val throwable: Throwable?

    class Success<out T>(override val value: T) : Result<T>() {
        override val throwable: Throwable?
            get() = null
    }
    /**
     * A failure may still carry a value, which defaults to null.
     */
    class Failure<out T>(override val throwable: Throwable, override val value: T? = null) : Result<T>()
}

/**
 * The text shown to the user for a result: the failure's message, or "" for a success or a
 * failure without one.
 */
fun Result<*>.errorMessage(): String = throwable?.message ?: ""
