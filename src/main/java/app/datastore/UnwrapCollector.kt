/*
 * Lets a collector of plain values collect a stream of update messages: data messages are passed
 * on unwrapped, and failure messages become thrown exceptions.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector

// Forwards the value of each data message and rethrows stored failures.
class UnwrapCollector<T>(private val delegate: FlowCollector<T?>) : FlowCollector<UpdateMessage<T?>> {
    /**
     * The when has no else, so it must cover every UpdateMessage subclass. UnexpectedMessage
     * throws IllegalStateException through error().
     */
    override suspend fun emit(value: UpdateMessage<T?>) = when (value) {
        is ErrorMessage -> throw value.error
        is FatalMessage -> throw value.cause
        is ValueMessage -> delegate.emit(value.value)
        is UnexpectedMessage -> error(
            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
        )
    }
}
