package com.dradavia.util.extension

import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.sendBlocking
import kotlin.coroutines.coroutineContext

/**
 * Sends element to be consumed safely
 * @param element the element to be sent
 */
suspend inline fun <E> SendChannel<E>.sendSafe(element: E) {
  // The element is silently dropped if the channel is closed or this coroutine is no longer
  // active.
  if (isClosedForSend || !coroutineContext.isActive) return

  try {
    // Try to add it to buffer immediately to prevent suspension
    if (!offer(element)) {
      // Channel buffer is full, suspend till it can be added to or ready to receive
      // new messages
      send(element)
    }
  } catch (e: Exception) {
    // Send failures are logged, not rethrown, so callers never see them.
    loge(e)
  }
}

/**
 * Sends element to be consumed safely
 * @param element the element to be sent
 */
fun <E> SendChannel<E>.sendSafeBlocking(element: E) {
  if (isClosedForSend) return

  try {
    // Blocks the calling thread until the channel accepts the element.
    sendBlocking(element)
  } catch (e: Exception) {
    loge(e)
  }
}
