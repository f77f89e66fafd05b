package app.datastore

// A failed read; UnwrapCollector rethrows error.
class ErrorMessage<T>(val error: Throwable) : UpdateMessage<T>()
