/*
 * Bridges an OkHttp Call into a coroutine: await enqueues the call and suspends until a callback
 * resumes with a CallResult, and cancelling the coroutine cancels the HTTP call.
 */
package app.alnonix.client

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/**
 * Call async extension
 */
public suspend fun Call.await(): CallResult {
    return suspendCancellableCoroutine { cont ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A cancelled continuation is left alone, so callbacks that arrive after
                // cancellation are dropped.
                if (cont.isCancelled) return
                if (response.isSuccessful) {
                    response.body?.let { body ->
                        val text = try {
                            body.string()
                        } catch (e: IOException) {
                            // Reading the body can fail mid-stream; that is reported with code -1,
                            // and the return prevents a second resume.
                            cont.resume(CallResult.Failure(-1, e.toString()))
                            return
                        }
                        cont.resume(CallResult.Success(text))
                        return
                    }
                }
                // Reached for a non-2xx status or a successful response without a body; the HTTP
                // code is kept, so a 404 gives Failure(404, ...).
                cont.resume(CallResult.Failure(response.code, "Response body is null!!"))
            }

            override fun onFailure(call: Call, e: IOException) {
                if (cont.isCancelled) return
                // Transport failures have no HTTP status, so -1 marks them.
                cont.resume(CallResult.Failure(-1, e.toString()))
            }
        })

        // Cancel the HTTP call when the coroutine is cancelled
        cont.invokeOnCancellation {
            runCatching { this@await.cancel() }
        }
    }
}
