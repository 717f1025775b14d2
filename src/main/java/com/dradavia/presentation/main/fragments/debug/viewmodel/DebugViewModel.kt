/*
 * A ViewModel for a debug screen that exposes cough-tracking audio data, the stored user, text
 * summaries of remote configs and virtual cohorts, and a one-shot Uri for sharing logs.
 * showConfigs and showCohorts each post Loading, optionally refresh or sync first, and then post
 * Success with a newline-separated string. Nothing fills the config or cohort LiveData until one
 * of these is called. All work runs on viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package com.dradavia.presentation.main.fragments.debug.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.audio.AudioEntity
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO
import com.dradavia.domain.Resource
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IAudioRepository
import com.dradavia.domain.repository.IRemoteConfigRepository
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.livedata.EventLiveData
import com.dradavia.util.logger.Logger
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.launch

class DebugViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    audioRepository: IAudioRepository,
    private val sp: IPreferences,
    private val configRepository: IRemoteConfigRepository,
    private val userRepository: IUserRepository,
    private val syncVirtualCohortsUseCase: SyncVirtualCohortsUseCase
) : BaseViewModel(connectivityManager) {

    /**
     * The repository's LiveData is passed through unchanged.
     */
    val coughTrackingData: LiveData<LinkedList<Pair<Float, AudioEntity>>> =
        audioRepository.getCoughTrackingData()

    /**
     * The block starts once this gets an active observer. A failed result or null data emits
     * nothing, so observers never receive a value.
     */
    val userLiveData: LiveData<UserDTO> = liveData {
        val user = userRepository.getUser()
        if (user is Result.Success) {
            emit(user.data ?: return@liveData)
        }
    }

    /**
     * Written only inside this class, with the read-only view exposed below.
     */
    private val _configsLiveData = MutableLiveData<Resource<String>>()

    val configsLiveData: LiveData<Resource<String>>
        get() = _configsLiveData

    private val _virtualCohortsLiveData = MutableLiveData<Resource<String>>()

    val virtualCohortsLiveData: LiveData<Resource<String>>
        get() = _virtualCohortsLiveData

    private val _shareLogsEventLiveData = EventLiveData<Uri>()

    val shareLogsEventLiveData: LiveData<Uri>
        get() = _shareLogsEventLiveData

    /**
     * The refresh finishes before the reads, so the summary reflects the refreshed values. The
     * output has four "key = value" lines, each ending in a newline, such as "snrThreshold = …\n".
     */
    fun showConfigs(refresh: Boolean = false) {
        viewModelScope.launch {
            _configsLiveData.postValue(Resource.Loading)
            if (refresh) {
                configRepository.refreshLatestData()
            }
            val latestLocationConfigs = configRepository.getLocationConfigs()
            val latestAppConfigs = configRepository.getPeakDetectionConfigs()
            _configsLiveData.postValue(Resource.Success(
                ("locationDataEnabled = ${latestLocationConfigs.locationDataEnabled}" +
                "\nh3ZoomLevel = ${latestLocationConfigs.h3ZoomLevel}" +
                "\nsnrThreshold = ${latestAppConfigs.snrThreshold}" +
                "\nloudnessThreshold = ${latestAppConfigs.loudnessThreshold}" +
                "\n")
            ))
        }
    }

    /**
     * syncForce is passed on only when sync is true. The cohorts are joined with newlines, so
     * ["a","b"] becomes "a\nb", and a null list becomes an empty string.
     */
    fun showCohorts(sync: Boolean = false, syncForce: Boolean = false) {
        viewModelScope.launch {
            _virtualCohortsLiveData.postValue(Resource.Loading)
            if (sync) {
                syncVirtualCohortsUseCase.execute(SyncVirtualCohortsUseCase.SyncVirtualCohortsParams(syncForce))
            }
            val cohorts = sp.virtualCohorts
            _virtualCohortsLiveData.postValue(Resource.Success(
                cohorts?.joinToString("\n").orEmpty())
            )
        }
    }

    /**
     * When the logger returns no Uri, no event is posted and the screen gets nothing to share.
     */
    fun shareLogs() {
        viewModelScope.launch {
            val uri = Logger.instance.generateLogsFileUriAsync()
            if (uri != null) {
                _shareLogsEventLiveData.postValue(uri)
            }
        }
    }
}
