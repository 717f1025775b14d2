/*
 * Turns the repository's cough stream into a list of cough timestamps later than a recording start
 * time that pages set. The coughs LiveData re-reads the start time on each repository emission, so
 * a later start time changes the next list it emits.
 */
package com.dradavia.presentation.main.fragments.recording.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.dradavia.data.Result
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.getCurrentTimestamp
import kotlinx.coroutines.flow.collect
import javax.inject.Inject

class RecordingViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    repository: IUserRepository
): BaseViewModel(connectivityManager) {

    private val _startTimeData = MutableLiveData<Long>()

    /**
     * The liveData builder collects the repository flow only while this LiveData has an active
     * observer, and only Success results produce a list.
     */
    val coughsData: LiveData<List<Long>> = liveData {
        repository.subscribeCoughCount().collect { result ->
            if (result is Result.Success) {
                val list = result.data
                    .filter { it.timestamp > (startTimeData.value ?: getCurrentTimestamp()) }
                    .map { it.timestamp }
                emit(list)
            }
        }
    }

    val startTimeData: LiveData<Long>
        get() = _startTimeData

    fun setStartTime(time: Long) {
        // postValue applies the time later on the main thread, so startTimeData.value may still
        // hold the old time right after this call.
        _startTimeData.postValue(time)
    }

}
