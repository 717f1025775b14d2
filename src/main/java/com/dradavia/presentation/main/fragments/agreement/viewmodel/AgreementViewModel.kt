/*
 * Saves the user's research-agreement choice through IUserRepository and reports the outcome as
 * Resource states on agreementSetData. The work runs in viewModelScope on Dispatchers.Default, so
 * it stops when the ViewModel is cleared. Before contacting the repository, it checks connectivity
 * through BaseViewModel.
 */
package com.dradavia.presentation.main.fragments.agreement.viewmodel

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AgreementViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val repository: IUserRepository
) : BaseViewModel(connectivityManager) {

    private val _agreementSetData = EventLiveData<Resource<Unit>>()
    val agreementSetData: LiveData<Resource<Unit>>
        get() = _agreementSetData

    /**
     * Emits either a single Error(NoConnectionException), or Loading followed by the converted
     * repository result.
     */
    fun saveUserAgreement(userResearchAgreement: Boolean) {
        // The coroutine runs off the main thread, so values are set with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.Default) {
            if (!isConnectionAvailable()) {
                _agreementSetData.postValue(Resource.Error(Exceptions.NoConnectionException()))
                // Returning here skips the repository call entirely when there is no connection.
                return@launch
            }
            _agreementSetData.postValue(Resource.Loading)
            _agreementSetData.postValue(
                repository.setUserResearchAgreement(userResearchAgreement)
                    .toResource()
            )
        }
    }
}
