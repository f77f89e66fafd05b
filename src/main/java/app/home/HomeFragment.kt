package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import homelist.HeaderItem
import homelist.OptionalItem

suspend fun HomeFragment.`RepeatCollect5`(
    lifecycle: Lifecycle, 
    minState: State, 
    flow: Flow<Any>
) {
  lifecycle.repeatOnLifecycle(minState) { flow.collect(HostEmitter(this@RepeatCollect5)) }
}

suspend fun HomeFragment.`RepeatCollect6`(
    lifecycle: Lifecycle, 
    minState: State, 
    flow: Flow<Any>
) {
  // Collection starts when the lifecycle reaches minState, is cancelled when it drops below, and
  // restarts on each return.
  lifecycle.repeatOnLifecycle(minState) {
    flow.collect(object : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
          // Any emitted value that is not a Number throws ClassCastException here.
          hostStatus = (value as Number).toInt()
        }
      })
  }
}

suspend fun HomeFragment.`RepeatCollect7`(
    lifecycle: Lifecycle, 
    minState: State, 
    flow: Flow<Any>
) {
  lifecycle.repeatOnLifecycle(minState) {
    flow.collect(object : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
          unreadMsgs = (value as Number).toInt()
          updateMsgBadge(binding.hostMsgTv)
        }
      })
  }
}

suspend fun HomeFragment.`RepeatCollect8`(
    lifecycle: Lifecycle, 
    minState: State, 
    flow: Flow<Any>
) {
  lifecycle.repeatOnLifecycle(minState) {
    flow.collect(object : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
          pendingMsgs = (value as Number).toInt()
          // Unread and pending counts both refresh the same badge view.
          updateMsgBadge(binding.hostMsgTv)
        }
      })
  }
}

suspend fun HomeFragment.`RepeatCollect9`(
    lifecycle: Lifecycle, 
    minState: State, 
    flow: Flow<Any>
) {
  lifecycle.repeatOnLifecycle(minState) {
    flow.collect(object : FlowCollector<Any> {
      override suspend fun emit(value: Any) {
          // The cast does not copy, so the header and optional item are inserted into the emitted
          // list itself.
          items = value as MutableList<Item>
          // Header first, then the optional item when enabled
          items.add(0, HeaderItem())
          // Index 1 places the optional item directly after the header added at index 0.
          if (headerLoaded) items.add(1, OptionalItem())
          adapter.setData(items)
          adapter.notifyDataSetChanged()
      }
    })
  }
}

class RefreshStopRunnable(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        fragment.binding.refreshLayout.isRefreshing = false
    }
}
