package app.datastore

// A failed read; UnwrapCollector rethrows cause.
class FatalMessage<T>(val cause: Throwable) : UpdateMessage<T>()
