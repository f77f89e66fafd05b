package com.taltatro.mivera.vm

import app.api.ApiResult
import app.ui.Result

/** A cloud call's result as the screens read it. */
fun <T> ApiResult<T>.toResult(): Result<T> = when (this) {
    is ApiResult.Success -> Result.Success(value)
    is ApiResult.Failure -> Result.Failure(error)
}
