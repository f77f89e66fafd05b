/*
 * Helpers that let repositories publish Result values on shared flows and let lifecycle owners
 * consume them. emitSuccess and emitFailure wrap values before emitting, and
 * asRepositoryResultSharedFlow hands out a read-only view. collectResult builds on collecttt,
 * which restarts collection each time the lifecycle reaches the given state.
 */
package com.alnonix.lmiotappv4.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> MutableSharedFlow<Result<T>>.asRepositoryResultSharedFlow(): SharedFlow<Result<T>> = asSharedFlow()

fun <T> SharedFlow<out Result<T>>.collectResult(
  lifecycle: Lifecycle,
  state: Lifecycle.State = Lifecycle.State.CREATED,
  success: (T) -> Unit,
  failure: (Result<T>) -> Unit,
  complete: () -> Unit = {}
) {
  this.collecttt(lifecycle, state) {
    when (it) {
      is Result.Failure -> failure(it)
      is Result.Success -> success(it.value)
    }
    // complete runs after every item of either kind, not once when the flow ends.
    complete()
  }
}

/** Collects this flow whenever [lifecycle] is at least in [state]. */
inline fun <T> Flow<T>.collecttt(
  lifecycle: Lifecycle,
  state: Lifecycle.State = Lifecycle.State.CREATED,
  crossinline func: (T) -> Unit
) {
  lifecycle.coroutineScope.launch {
    // The block is cancelled when the lifecycle falls below state and started again when it
    // returns, so collection resumes after each restart.
    lifecycle.repeatOnLifecycle(state) {
      this@collecttt.collect { func(it) }
    }
  }
}

/**
 * o lets a failure carry an optional value alongside the error, defaulting to null.
 */
suspend inline fun <T> MutableSharedFlow<Result<T>>.emitFailure(e: Throwable, o: T? = null) {
  this.emit(Result.Failure(e, o))
}

suspend inline fun <T> MutableSharedFlow<Result<T>>.emitSuccess(o: T) {
  this.emit(Result.Success(o))
}
