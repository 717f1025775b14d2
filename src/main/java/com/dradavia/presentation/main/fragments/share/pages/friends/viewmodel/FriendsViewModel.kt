/*
 * Holds the live list of followed users and runs remove-friend requests. On construction it
 * subscribes through repository.subscribeFollowing. Each success replaces friendsData, and
 * failures are ignored. removeFriend checks connectivity, then posts Loading and the result as
 * events on rejectAccessData. onCleared removes the subscription.
 */
package com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.firestore.ListenerRegistration
import com.dradavia.data.Result
import com.dradavia.domain.Resource
import com.dradavia.domain.model.user.FollowingModel
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.toResource
import com.dradavia.util.livedata.EventLiveData

import javax.inject.Inject

import kotlinx.coroutines.launch

class FriendsViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val repository: IUserRepository
) : BaseViewModel(connectivityManager) {

    private val _friendsData = MutableLiveData<List<FollowingModel>>()

    private val _rejectAccessData = EventLiveData<Resource<Boolean>>()

    private var listener: ListenerRegistration? = null

    init {
        // The subscription lives from construction until onCleared.
        listener = repository.subscribeFollowing { result ->
            if (result is Result.Success) {
                // This uses setValue, so the callback must arrive on the main thread.
                _friendsData.value = result.data
            }
        }
    }

    val friendsData: LiveData<List<FollowingModel>>
        get() = _friendsData

    val rejectAccessData: LiveData<Resource<Boolean>>
        get() = _rejectAccessData

    fun removeFriend(id: String) {
        viewModelScope.launch {
            // With no connection, an error is posted and the repository is not called.
            if (!isConnectionAvailable()) {
                _rejectAccessData.postValue(Resource.Error(Exceptions.NoConnectionException()))
                return@launch
            }
            _rejectAccessData.postValue(Resource.Loading)
            // toResource maps the repository Result into the Resource that observers receive after
            // Loading.
            _rejectAccessData.postValue(repository.removeFollowing(id).toResource())
        }
    }

    override fun onCleared() {
        super.onCleared()

        // This stops the listener, so it no longer writes to _friendsData once the ViewModel is
        // cleared.
        listener?.remove()
    }
}
