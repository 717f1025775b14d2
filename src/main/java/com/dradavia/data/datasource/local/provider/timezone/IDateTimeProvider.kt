/*
 * Declares a suspending lookup of the current timezone id and a Flow of
 * DeviceDateTimeProvider.DateChange events for callers to collect.
 */
package com.dradavia.data.datasource.local.provider.timezone

import com.dradavia.util.datetime.DeviceDateTimeProvider
import kotlinx.coroutines.flow.Flow

interface IDateTimeProvider {

    suspend fun getCurrentTimezoneId(): String

    val dateChangeFlow: Flow<DeviceDateTimeProvider.DateChange>
}
