/*
 * Session record with its start time and last heartbeat time.
 */
package com.dradavia.data.datasource.local.entity

import com.dradavia.util.extension.now
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class SessionEntity(
    val id: String,
    val startTime: Long,
    val lastHeartBeat: Long
) {
    companion object {
        /**
         * Finds the earliest startTime on the Default dispatcher. For example, starts of 5000 and
         * 3000 give 3000, and an empty list falls back to now().timeInMillis.
         */
        suspend fun calculateSessionsAbsoluteStartDate(sessions: List<SessionEntity>): Long =
            withContext(Dispatchers.Default) {
                sessions.minByOrNull { it.startTime }?.startTime ?: now().timeInMillis
            }
    }
}
