/*
 * Builds a plain-text debug report for the feedback screen and publishes it through
 * debugInfoLiveData. loadDebugInfo runs in viewModelScope and first posts Loading. It then appends
 * the current user id, fixed app version lines, device vendor, model and OS version from the
 * device data provider, and the location configs from the remote config repository. Finally it
 * posts Success with the joined text. Nothing is cached, so each call rebuilds the report from
 * scratch.
 */
package com.dradavia.presentation.main.fragments.feedback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO
import com.dradavia.domain.Resource
import com.dradavia.domain.repository.IRemoteConfigRepository
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.livedata.EventLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class FeedbackViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val configRepository: IRemoteConfigRepository,
    private val deviceDataProvider: IDeviceDataProvider,
    private val userRepository: IUserRepository
) : BaseViewModel(connectivityManager) {

    /**
     * Only this view model posts to the backing stream; observers get the read-only
     * debugInfoLiveData view of it.
     */
    private val _debugInfoLiveData = EventLiveData<Resource<String>>()
    val debugInfoLiveData: LiveData<Resource<String>>
        get() = _debugInfoLiveData

    fun loadDebugInfo() {
        viewModelScope.launch {
            _debugInfoLiveData.postValue(Resource.Loading)
            val debugBuilder = StringBuilder()
            debugBuilder.append("\nDebug info:")

            // Any result other than Success becomes null here, so the report shows "UserId = null"
            // instead of stopping.
            val user = (userRepository.getUser() as? Result.Success<UserDTO>)?.data
            debugBuilder.append("\nUserId = ${user?.userId}")

            debugBuilder.append("\nApp versionName = aa1.0.1(4)")
                .append("\nApp versionCode = 163784892")
                .append("\nDevice vendor = ${deviceDataProvider.deviceVendor}")
                .append("\nDevice model = ${deviceDataProvider.deviceModel}")
                .append("\nAndroid targetSdkVersion = ${deviceDataProvider.osVersionCode}")
            debugBuilder.append("\nConfigs:")
            debugBuilder.append('\n').append(configRepository.getLocationConfigs())
            // Success is posted only after every section is appended, so observers never get a
            // partial report.
            _debugInfoLiveData.postValue(Resource.Success(debugBuilder.toString()))
        }
    }
}
