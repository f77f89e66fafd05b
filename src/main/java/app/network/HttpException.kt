package app.network

import okhttp3.Response

/**
 * Wraps an error response; the message joins response.code and response.message, read once at construction.
 */
class HttpException(val response: Response) :
        RuntimeException("HTTP ${response.code}: ${response.message}")
