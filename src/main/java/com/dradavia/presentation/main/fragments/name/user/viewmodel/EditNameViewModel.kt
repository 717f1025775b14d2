/*
 * Holds the signed-in user's display name for an edit screen and sends name changes to the
 * repository. nameData starts from the current Firebase user. updateName reports its progress on
 * updateNameData and replaces the name only once the repository returns Success.
 */
package com.dradavia.presentation.main.fragments.name.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.FirebaseAuth
import com.dradavia.data.repository.user.UserRepository
import com.dradavia.domain.Resource
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.toResource
import com.dradavia.util.livedata.EventLiveData

import javax.inject.Inject

import kotlinx.coroutines.launch

class EditNameViewModel @Inject constructor(
    connectionManager: IConnectivityManager,
    private val repository: UserRepository
) : BaseViewModel(connectionManager) {

    private val _nameData = MutableLiveData<String>()
    val nameData: LiveData<String> get() = _nameData

    /**
     * Carries an Error, or Loading followed by the repository outcome, for each updateName call.
     */
    private val _updateNameData = EventLiveData<Resource<Unit>>()
    val updateNameData: LiveData<Resource<Unit>> get() = _updateNameData

    init {
        // With no signed-in user or no display name, nameData stays unset and its observers
        // receive nothing until an update succeeds.
        FirebaseAuth.getInstance().currentUser?.displayName?.let { name -> _nameData.value = name }
    }

    fun updateName(name: String) {
        viewModelScope.launch {
            // Offline, only the NoConnectionException error is sent: there is no Loading, and the
            // repository is not called.
            if (!isConnectionAvailable()) {
                _updateNameData.postValue(Resource.Error(Exceptions.NoConnectionException()))
                return@launch
            }
            _updateNameData.postValue(Resource.Loading)
            val resource = repository.updateDisplayName(name).toResource()
            if (resource is Resource.Success) {
                _nameData.postValue(name)
            }
            _updateNameData.postValue(resource)
        }
    }
}
