/*
 * Loads a followed user's cough timestamps and sessions in parallel, then publishes them through
 * LiveData together with the earliest tracking time. Load failures go to a separate error stream,
 * and the first failing result is the only one reported. removeFriend removes the follow and
 * reports each step through rejectAccessData. It checks connectivity first, then posts Loading and
 * finally the mapped repository result.
 */
package com.dradavia.presentation.main.fragments.viewfriend.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO
import com.dradavia.domain.Resource
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.getCurrentTimestamp
import com.dradavia.util.extension.toResource
import com.dradavia.util.livedata.EventLiveData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ViewFriendViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val repository: IUserRepository
) : BaseViewModel(connectivityManager) {
    private val _coughStatisticDataError = EventLiveData<Throwable>()
    val coughStatisticDataError: LiveData<Throwable> get() = _coughStatisticDataError
    /**
     * First holds the cough timestamps and second holds the session entities, in the order the
     * repository returned them.
     */
    private val _coughStatisticData = MutableLiveData<Pair<List<Long>, List<SessionEntity>>>()
    val coughStatisticData: LiveData<Pair<List<Long>, List<SessionEntity>>> get() = _coughStatisticData

    private val _trackingAbsoluteStartDate = MutableLiveData<Long>()
    val trackingAbsoluteStartDate: LiveData<Long> = _trackingAbsoluteStartDate

    private val _rejectAccessData = EventLiveData<Resource<Boolean>>()
    val rejectAccessData: LiveData<Resource<Boolean>> get() = _rejectAccessData

    fun loadFriendData(id: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // Both requests start before either is awaited, so they run concurrently, and handling
            // begins only once both have returned.
            val coughsAsync = async { repository.getCoughCountById(id) }
            val sessionsAsync = async { repository.getSessionsById(id) }
            handleLoadFriendData(coughsAsync.await(), sessionsAsync.await())
        }
    }

    fun removeFriend(id: String) {
        viewModelScope.launch {
            // When offline, observers receive a single NoConnectionException error with no
            // preceding Loading, and the repository is never called.
            if (!isConnectionAvailable()) {
                _rejectAccessData.postValue(Resource.Error(Exceptions.NoConnectionException()))
                return@launch
            }
            _rejectAccessData.postValue(Resource.Loading)
            val resource = repository.removeFollowing(id)
            _rejectAccessData.postValue(resource.toResource())
        }
    }

    private fun handleLoadFriendData(
        coughs: Result<List<SoundDTO>>,
        sessions: Result<List<SessionEntity>>
    ) {
        // Coughs are checked before sessions, so if both fail only the cough exception is posted.
        if (coughs is Result.Error) {
            _coughStatisticDataError.postValue(coughs.exception)
            return
        }
        if (sessions is Result.Error) {
            _coughStatisticDataError.postValue(sessions.exception)
            return
        }

        // Both results have passed the Error checks above, which is why they are cast to Success
        // here.
        viewModelScope.launch {
            val coughList = (coughs as Result.Success).data.map { it.timestamp }
            val sessionList = (sessions as Result.Success).data
            _trackingAbsoluteStartDate.postValue(calculateAbsoluteStartDate(coughList, sessionList))
            _coughStatisticData.postValue(Pair(coughList, sessionList))
        }
    }

    // Earliest of the first cough and the sessions' start; missing data counts as now.
    private suspend fun calculateAbsoluteStartDate(
        coughs: List<Long>?,
        sessions: List<SessionEntity>?
    ): Long {
        val earliestCough = coughs?.minOrNull() ?: getCurrentTimestamp()
        val earliestSession =
            if (sessions.isNullOrEmpty()) getCurrentTimestamp() else
                SessionEntity.calculateSessionsAbsoluteStartDate(sessions)
        // Example: cough timestamps [300, 120] and a session start of 200 give min(120, 200) =
        // 120. With no coughs and no sessions, both fall back to the current time.
        return minOf(earliestCough, earliestSession)
    }
}
