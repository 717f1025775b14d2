/*
 * Listens to the date provider's day-change flow and moves the view model's current date range to
 * the new day, keeping its other fields through copy.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.util.extension.logd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

internal class DateChangeSubscription(
    private val viewModel: HomeViewModel
) {

    suspend fun run() {
        // flowOn moves only the upstream work to Dispatchers.Default; the collect block still runs
        // in the caller's context.
        viewModel.dateTimeProvider
            .dateChangeFlow
            .flowOn(Dispatchers.Default)
            .collect { dateChange ->
                logd("HomeViewModel", "onDayChanged previousDayDate = ${dateChange.previousDayDate}, newDayDate = ${dateChange.newDayDate}")
                // With no date range set yet, the change is dropped rather than creating one.
                viewModel._dateRangeDataLiveData.value?.let {
                    viewModel._dateRangeDataLiveData.value = it.copy(newDayDate = dateChange.newDayDate)
                }
            }
    }
}
