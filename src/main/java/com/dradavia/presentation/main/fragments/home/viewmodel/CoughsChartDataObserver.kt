/*
 * Rebuilds the chart data whenever a new pair of cough sounds and sessions arrives, keeping
 * whatever notes the chart already holds.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO

private class CoughsChartDataObserver(
    private val mediatorLiveData: MediatorLiveData<ChartData>,
) : Observer<Pair<List<SoundDTO>, List<SessionEntity>?>> {

    override fun onChanged(value: Pair<List<SoundDTO>, List<SessionEntity>?>) {

        // Only sound timestamps are kept; null sessions become an empty list.
        mediatorLiveData.value = ChartData(
            coughData = value.first.map { it.timestamp },
            sessions = value.second ?: emptyList(),
            notes = mediatorLiveData.value?.notes ?: emptyList()
        )
    }
}
