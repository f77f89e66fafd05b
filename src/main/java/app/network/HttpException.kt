package app.network

import tc.c0_2

/**
 * Wraps an error response; the message joins response.e and response.d, read once at construction.
 */
class HttpException(val response: c0_2) :
        RuntimeException("HTTP ${response.e}: ${response.d}")
