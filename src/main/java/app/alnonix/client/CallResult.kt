/*
 * Holds the outcome of Call.await: the body text on success, or an error code and message.
 */
package app.alnonix.client

/**
 * Call result wrapper
 */
public sealed class CallResult {

    public data class Success(public val data: String) : CallResult()

    public data class Failure(
        public val errorCode: Int,
        public val errorMessage: String
    ) : CallResult()
}
