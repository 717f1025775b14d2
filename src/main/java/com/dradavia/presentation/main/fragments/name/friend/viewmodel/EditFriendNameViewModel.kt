/*
 * Saves a new display name for a followed user through IUserRepository and reports each attempt to
 * observers as Resource states on updateData. Each update call runs in viewModelScope. With no
 * connection it posts a single NoConnectionException error and stops. Otherwise it posts Loading,
 * then Success or the repository's error.
 */
package com.dradavia.presentation.main.fragments.name.friend.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.dradavia.data.Result
import com.dradavia.domain.Resource
import com.dradavia.domain.model.user.FollowingModel
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.livedata.EventLiveData

import javax.inject.Inject

import kotlinx.coroutines.launch

class EditFriendNameViewModel @Inject constructor(
    connectionManager: IConnectivityManager,
    private val repository: IUserRepository
) : BaseViewModel(connectionManager) {

    /**
     * Only this class posts to it; the public property below exposes it as read-only LiveData.
     */
    private val _updateData = EventLiveData<Resource<FollowingModel>>()
    val updateData: LiveData<Resource<FollowingModel>> get() = _updateData


    fun update(following: FollowingModel) {
        viewModelScope.launch {
            if (!isConnectionAvailable()) {
                _updateData.postValue(Resource.Error(Exceptions.NoConnectionException()))
                return@launch
            }
            _updateData.postValue(Resource.Loading)
            val result = repository.updateFollowingDisplayName(following)
            // Success carries the model that was passed in, not data returned by the repository.
            _updateData.postValue(when (result) {
                is Result.Success -> Resource.Success(following)
                is Result.Error -> Resource.Error(result.exception)
            })
        }
    }
}
