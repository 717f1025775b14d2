/*
 * Holds the follower list and the result of removing a follower. A follower subscription opened at
 * construction pushes each successful result into readersData and ignores other results.
 * removeReader reports its progress as events on removeReadersData, and onCleared ends the
 * subscription.
 */
package com.dradavia.presentation.main.fragments.share.pages.shared.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.ListenerRegistration
import com.dradavia.data.Result
import com.dradavia.domain.Resource
import com.dradavia.domain.model.user.FollowerModel
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.toResource
import com.dradavia.util.livedata.EventLiveData
import kotlinx.coroutines.launch
import javax.inject.Inject

class SharedWithViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val repository: IUserRepository
) : BaseViewModel(connectivityManager) {

    /**
     * Registration returned by the follower subscription; onCleared removes it so that updates
     * stop once the ViewModel is gone.
     */
    private var listener: ListenerRegistration? = null

    private val _readersData = MutableLiveData<List<FollowerModel>>()
    val readersData: LiveData<List<FollowerModel>> get() = _readersData

    private val _removeReadersData = EventLiveData<Resource<Boolean>>()
    val removeReadersData: LiveData<Resource<Boolean>> get() = _removeReadersData

    init {
        logd("init")
        listener = repository.subscribeFollowers { result ->
            if (result is Result.Success) {
                // The value is assigned directly rather than posted, which LiveData allows only on
                // the main thread.
                _readersData.value = result.data
            }
        }
    }

    fun removeReader(email: String) {
        viewModelScope.launch {
            // Without a connection, the only event is a NoConnectionException error; otherwise
            // Loading is emitted, followed by the repository result converted to a Resource.
            if (!isConnectionAvailable()) {
                _removeReadersData.postValue(Resource.Error(Exceptions.NoConnectionException()))
                return@launch
            }
            _removeReadersData.postValue(Resource.Loading)
            _removeReadersData.postValue(repository.removeFollower(email).toResource())
        }
    }

    override fun onCleared() {
        logd("viewModel: onCleared")
        super.onCleared()

        listener?.remove()
    }

}
