package app.datastore

// A data message; UnwrapCollector forwards value.
class ValueMessage<T>(val value: T) : UpdateMessage<T>()
