/*
 * Fetches cough map points for a time range through a use case on a coroutine and publishes each
 * successful list to observers as LiveData.
 */
package com.dradavia.presentation.main.fragments.coughmap.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradavia.data.Result
import com.dradavia.domain.model.coughmap.CoughMapPointEntity
import com.dradavia.domain.usecase.coughmap.GetCoughMapPointsUseCase
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.logd
import javax.inject.Inject
import kotlinx.coroutines.launch

class CoughMapViewModel @Inject constructor(
    connectionUtil: IConnectivityManager,
    private val getCoughMapPointsUseCase: GetCoughMapPointsUseCase,
) : BaseViewModel(connectionUtil) {

    /**
     * Mutable backing holder; only the read-only view below is exposed, so outside callers cannot
     * post values.
     */
    private val _coughPointsLiveData = MutableLiveData<List<CoughMapPointEntity>>()
    val coughPointsLiveData: LiveData<List<CoughMapPointEntity>>
        get() = _coughPointsLiveData


    /**
     * startDate and endDate go into the use case params unchanged; their unit and order are not
     * checked here.
     */
    fun loadCoughPoints(startDate: Long, endDate: Long) {
        logd("loadCoughPoints")

        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result =
                getCoughMapPointsUseCase.run(GetCoughMapPointsUseCase.SubscribeCoughMapParams(
                    startDate,
                    endDate))

            when (result) {
                is Result.Success -> {
                    // postValue hands the list to the main thread; any non-Success result is
                    // ignored, so observers keep the last list they received.
                    _coughPointsLiveData.postValue(result.data)
                }
                else -> {}
            }
        }


    }
}
