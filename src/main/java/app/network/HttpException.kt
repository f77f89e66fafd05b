package app.network

import okhttp3.Response as c0_2

/**
 * Wraps an error response; the message joins response.code and response.message, read once at construction.
 */
class HttpException(val response: c0_2) :
        RuntimeException("HTTP ${response.code}: ${response.message}")
