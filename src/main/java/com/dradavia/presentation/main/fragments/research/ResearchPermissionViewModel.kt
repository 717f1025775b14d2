/*
 * Saves whether the user agrees to research use and reports progress to the screen through
 * agreementSetData. A save first checks connectivity, then calls the user repository off the main
 * thread and records in preferences whether the save succeeded.
 */
package com.dradavia.presentation.main.fragments.research

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dradavia.domain.Resource
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.toResource
import com.dradavia.util.livedata.EventLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResearchPermissionViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val userRepository: IUserRepository,
    private val sp: IPreferences,
) : BaseViewModel(connectivityManager) {

    private val _agreementSetData = EventLiveData<Resource<Unit>>()
    val agreementSetData: LiveData<Resource<Unit>> get() = _agreementSetData

    fun saveUserAgreement(userResearchAgreement: Boolean) {
        // Runs on Dispatchers.Default, so every update uses postValue rather than setValue.
        viewModelScope.launch(Dispatchers.Default) {
            if (isConnectionAvailable().not()) {
                // With no connection, an error is posted without a Loading state and the
                // repository is never called.
                _agreementSetData.postValue(Resource.Error(Exceptions.NoConnectionException()))
                return@launch
            }
            _agreementSetData.postValue(Resource.Loading)
            userRepository.setUserResearchAgreement(userResearchAgreement)
                .toResource().also { result ->
                    sp.isResearchPermissionRequested = (result is Resource.Success)
                    _agreementSetData.postValue(result)
                }
        }
    }
}
