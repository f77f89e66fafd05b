/*
 * Singleton update message that UnwrapCollector rejects with an error.
 */
package app.datastore

object UnexpectedMessage : UpdateMessage<Any?>()
