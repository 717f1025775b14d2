/*
 * Sends a request to add a doctor by email through the user repository and publishes the outcome
 * as a Resource on an event LiveData that the screen observes. The request is made only when a
 * connection is available. Otherwise the observer gets a no-connection error and the repository is
 * never called.
 */
package com.dradavia.presentation.main.fragments.sharedoctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dradavia.domain.Resource
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.toResource
import com.dradavia.util.livedata.EventLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class ShareWithDoctorViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val repository: IUserRepository
) : BaseViewModel(connectivityManager) {

    /**
     * Wraps each result as an event, and only the read-only LiveData view below is exposed to
     * observers.
     */
    private val _addDoctorData = EventLiveData<Resource<String>>()

    val addDoctorData: LiveData<Resource<String>>
        get() = _addDoctorData

    fun addDoctor(email: String) {
        viewModelScope.launch {
            // The connectivity check comes before Loading is posted, so an offline call never
            // shows a loading state.
            if (isConnectionAvailable()) {
                _addDoctorData.postValue(Resource.Loading)
                // The repository result is converted by toResource, so both success and failure
                // arrive as a Resource.
                _addDoctorData.postValue(repository.addDoctor(email).toResource())
            } else {
                _addDoctorData.postValue(Resource.Error(Exceptions.NoConnectionException()))
            }
        }
    }
}
