/*
 * Reads the daily, weekly and monthly notification switches from the repository and writes user
 * changes back, reporting through LiveData. The enabled-state stream fetches when it first gets an
 * active observer. Each setter starts its own coroutine in viewModelScope, so several requests can
 * run at once and finish in any order.
 */
package com.dradavia.presentation.main.fragments.settings.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.notifications.NotificationsEnabledModel
import com.dradavia.domain.repository.INotificationsRepository
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationsSettingsViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val notificationsRepository: INotificationsRepository,
) : BaseViewModel(connectivityManager) {

    /**
     * Backing streams that only this class posts to; the view sees them through the read-only
     * properties below.
     */
    private val _errorLiveData = MutableLiveData<Throwable>()
    private val _setDailyEnabledLiveData = MutableLiveData<Boolean>()
    private val _setWeeklyEnabledLiveData = MutableLiveData<Boolean>()
    private val _setMonthlyEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * An Error posts to the error stream and emits nothing here, so observers of this stream get
     * no value on failure; a result that is neither Success nor Error is ignored.
     */
    val notificationsEnabledLiveData : LiveData<NotificationsEnabledModel> =
        liveData(viewModelScope.coroutineContext){
            val result = notificationsRepository.getNotificationEnabled()

            if (result is Result.Success){
                emit(result.data)
            } else if (result is Result.Error){
                _errorLiveData.postValue(result.exception)
            }
        }

    val errorLiveData : LiveData<Throwable> = _errorLiveData
    val setDailyEnabledLiveData : LiveData<Boolean> = _setDailyEnabledLiveData
    val setWeeklyEnabledLiveData : LiveData<Boolean> = _setWeeklyEnabledLiveData
    val setMonthlyEnabledLiveData : LiveData<Boolean> = _setMonthlyEnabledLiveData

    /**
     * Success posts nothing, on the assumption that the switch already shows the requested state.
     */
    fun setDailyNotificationsEnabled(isEnabled: Boolean){
        viewModelScope.launch {
            val result = notificationsRepository.setDailyNotificationEnabled(isEnabled)

            // Any non-success result posts the opposite of the request so the view can revert its
            // switch. For example, enabling daily with isEnabled = true and getting a failure
            // posts false.
            if (result !is Result.Success){
                _setDailyEnabledLiveData.postValue(!isEnabled)
            }
        }
    }

    /**
     * Follows the same rollback rule as the daily setter, using the weekly stream.
     */
    fun setWeeklyNotificationsEnabled(isEnabled: Boolean){
        viewModelScope.launch {
            val result = notificationsRepository.setWeeklyNotificationEnabled(isEnabled)

            if (result !is Result.Success){
                _setWeeklyEnabledLiveData.postValue(!isEnabled)
            }
        }
    }

    /**
     * Follows the same rollback rule as the daily setter, using the monthly stream.
     */
    fun setMonthlyNotificationsEnabled(isEnabled: Boolean){
        viewModelScope.launch {
            val result = notificationsRepository.setMonthlyNotificationEnabled(isEnabled)

            if (result !is Result.Success){
                _setMonthlyEnabledLiveData.postValue(!isEnabled)
            }
        }
    }
}
