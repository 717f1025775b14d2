/*
 * Launches a coroutine only while the receiving scope is still active.
 */
package com.dradavia.util.extension

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.launchIfActive(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
) {
    // If the scope's job is cancelled or completed, nothing is launched and the block never runs.
    if (!isActive)
        return
    launch(context, start, block)
}
