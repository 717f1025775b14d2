/*
 * Runs the steps that follow sign-in on the welcome screen and reports the outcome as a one-shot
 * event. completeLogin runs on a background dispatcher: it posts Loading, updates analytics user
 * data and logs the sign-in events, then stops with a no-connection error if offline. When online,
 * it runs notification migration and virtual cohort sync, then the timezone and app-version
 * updates, and posts either the first failure or the fetched user. Results are posted with
 * postValue because the work runs off the main thread.
 */
package com.dradavia.presentation.main.fragments.welcome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO
import com.dradavia.domain.Resource
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.domain.usecase.analytics.UpdateAnalyticsUserDataUseCase
import com.dradavia.domain.usecase.notificationmigration.NotificationMigrationUseCase
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.AnalyticsHelper
import com.dradavia.util.analytics.IAnalyticsHelper
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.toResource
import com.dradavia.util.livedata.EventLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelcomeViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val userRepository: IUserRepository,
    private val notificationMigrationUseCase: NotificationMigrationUseCase,
    private val syncVirtualCohortsUseCase: SyncVirtualCohortsUseCase,
    private val analyticsHelper: IAnalyticsHelper,
    private val updateAnalyticsUserDataUseCase: UpdateAnalyticsUserDataUseCase,
) : BaseViewModel(connectivityManager) {
    private val _loginCompleteData = EventLiveData<Resource<UserDTO>>()
    val loginCompleteData: LiveData<Resource<UserDTO>>
        get() = _loginCompleteData

    /**
     * Perform extra login info, such as notifications, timezone, etc.
     */
    fun completeLogin(isNewUser: Boolean, version: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // Posted before any work so observers see Loading first.
            _loginCompleteData.postValue(Resource.Loading)

            // Analytics steps come before the connectivity check, so they also run when offline.
            updateAnalyticsUserDataUseCase.execute(UpdateAnalyticsUserDataUseCase.AnalyticsUserDataParams)

            logAnalyticsSignInEvents(isNewUser)

            // When offline, returning here skips the migration, the sync and both user updates.
            if (!isConnectionAvailable()) {
                _loginCompleteData.postValue(Resource.Error(Exceptions.NoConnectionException()))
                return@launch
            }
            // The return values of the migration and the sync are not inspected, so they do not
            // decide the posted outcome.
            notificationMigrationUseCase.execute(NotificationMigrationUseCase.NotificationMigrationParams())
            syncVirtualCohortsUseCase.execute(
                SyncVirtualCohortsUseCase.SyncVirtualCohortsParams(
                    true,
                    false,
                )
            )

            // Both updates run in order before partition splits them into successes (first) and
            // failures (second).
            val results = listOf(
                userRepository.updateUserTimezoneId(),
                userRepository.setAppVersion(version),
            ).partition { it is Result.Success }
            val errors = results.second
            // The timer starts after the updates, so the logged time covers only posting the
            // result and, on success, the getUser call.
            val timer = System.currentTimeMillis()
            if (errors.isNotEmpty()) {
                // List order decides which error is reported. For example, if both updates fail,
                // the timezone error is posted and the version error is dropped.
                _loginCompleteData.postValue(Resource.Error((errors.first() as Result.Error).exception))
            } else {
                _loginCompleteData.postValue(userRepository.getUser().toResource())
            }
            logd(
                "WelcomeViewModel last block time = " + (System.currentTimeMillis() - timer).toString() + "ms",
            )
        }
    }

    /**
     * New users log only SIGN_UP, while returning users log both SIGN_IN and Login.
     */
    private fun logAnalyticsSignInEvents(isNewUser: Boolean) {
        if (isNewUser) {
            analyticsHelper.logEvent(AnalyticsHelper.Event.SIGN_UP)
        } else {
            analyticsHelper.logEvent(AnalyticsHelper.Event.SIGN_IN)
            analyticsHelper.logEvent(AnalyticEvent.Login)
        }
    }
}
