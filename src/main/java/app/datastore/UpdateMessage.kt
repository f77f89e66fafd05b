/*
 * Sealed base for collector messages, so whens over it can stay exhaustive.
 */
package app.datastore

sealed class UpdateMessage<T>
