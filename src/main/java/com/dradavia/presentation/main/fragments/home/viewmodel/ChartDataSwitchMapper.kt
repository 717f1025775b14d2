package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay

class ChartDataSwitchMapper(private val viewModel: HomeViewModel) :
    Function<ChartData, LiveData<Boolean>> {
    // After a delay, emits whether the rate dialog should be shown, then resets the flag.
    override fun apply(chartData: ChartData): LiveData<Boolean> = liveData(
        context = viewModel.viewModelScope.coroutineContext
    ) {
        // Waits 10000 ms, that is ten seconds, before deciding.
        delay(10000L)
        emit(
            viewModel.shouldShowRateDialog(chartData.coughData.size)
        )
        // Emitting false right after resets the flag, so the dialog is signalled only once.
        emit(false)
    }
}
