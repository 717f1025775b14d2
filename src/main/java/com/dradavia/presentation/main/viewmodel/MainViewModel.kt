/*
 * Backs the main screen: creating it starts three background use cases and increments the stored
 * launch counter. acceptShareCode and setRateAppShowed each run on Dispatchers.Default. Each posts
 * Loading, then posts the repository result, converted with toResource, to its own LiveData. The
 * rate-app path checks connectivity first and stores the shown flag only after a successful call.
 */
package com.dradavia.presentation.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.dradavia.domain.Resource
import com.dradavia.domain.model.user.FollowingModel
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.domain.usecase.analytics.UpdateAnalyticsUserDataUseCase
import com.dradavia.domain.usecase.notificationmigration.NotificationMigrationUseCase
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.toResource
import com.dradavia.util.livedata.EventLiveData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val notificationMigrationUseCase: NotificationMigrationUseCase,
    private val syncVirtualCohortsUseCase: SyncVirtualCohortsUseCase,
    private val userRepository: IUserRepository,
    private val sp: IPreferences,
    private val updateAnalyticsUserDataUseCase: UpdateAnalyticsUserDataUseCase
) : BaseViewModel(connectivityManager) {

    private val _acceptShareCodeData = EventLiveData<Resource<FollowingModel>>()
    val acceptShareCodeData: LiveData<Resource<FollowingModel>> = _acceptShareCodeData

    private val _rateAppShowedData = EventLiveData<Resource<Unit>>()
    val rateAppShowedData: LiveData<Resource<Unit>> = _rateAppShowedData

    /**
     * The counter increment runs synchronously here, while the three launched jobs start on
     * viewModelScope and are cancelled when the ViewModel is cleared; nothing observes their
     * results.
     */
    init {
        launchUpdateAnalyticsUserData()
        onAppLaunched()
        launchSyncVirtualCohorts()
        launchNotificationSettingsMigration()
    }

    private fun launchUpdateAnalyticsUserData() {
        viewModelScope.launch {
            updateAnalyticsUserDataUseCase.execute(
                UpdateAnalyticsUserDataUseCase.AnalyticsUserDataParams
            )
        }
    }

    private fun launchSyncVirtualCohorts() {
        viewModelScope.launch {
            syncVirtualCohortsUseCase.execute(
                params = SyncVirtualCohortsUseCase.SyncVirtualCohortsParams()
            )
        }
    }

    private fun launchNotificationSettingsMigration() {
        viewModelScope.launch {
            notificationMigrationUseCase.execute(
                params = NotificationMigrationUseCase.NotificationMigrationParams()
            )
        }
    }

    fun acceptShareCode(id: String, code: String) {
        // postValue is used because this runs off the main thread; for each call, Loading is
        // posted before the repository result.
        viewModelScope.launch(Dispatchers.Default) {
            _acceptShareCodeData.postValue(Resource.Loading)
            _acceptShareCodeData.postValue(userRepository.acceptShareCode(id, code).toResource())
        }
    }

    private fun onAppLaunched() {
        // Each ViewModel creation increments the stored launch count once, so 4 becomes 5.
        sp.launchCounter++
    }

    fun setRateAppShowed() {
        viewModelScope.launch(Dispatchers.Default) {
            when {
                // When offline, the repository is never called and no Loading is posted; observers
                // receive only a NoConnectionException error.
                !isConnectionAvailable() -> {
                    _rateAppShowedData.postValue(Resource.Error(Exceptions.NoConnectionException()))
                }
                else -> {
                    _rateAppShowedData.postValue(Resource.Loading)
                    val resource = userRepository.setRateAppShowed().toResource()
                    // Only a Success sets the stored flag, so a failed call leaves it as it was,
                    // and the flag is written before observers get the result.
                    if (resource is Resource.Success) {
                        sp.isRateAppShowed = true
                    }
                    _rateAppShowedData.postValue(resource)
                }
            }
        }
    }
}
