/*
 * Fetches a share code from the user repository when created and on each refresh, and publishes it
 * as a Resource. A countdown publishes the time left and fetches a new code when it ends, so the
 * fetch and the timer repeat in a cycle. One repository subscription opens after a successful
 * fetch, and its error results become single qrScanned events. onCleared stops both.
 */
package com.dradavia.presentation.main.fragments.barcode.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.ListenerRegistration
import com.dradavia.data.Result
import com.dradavia.domain.Resource
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.livedata.EventLiveData
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareWithFriendViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    private val userRepository: IUserRepository
) : BaseViewModel(connectivityManager) {

    /**
     * Replaced after each successful fetch, and cancelled before any new fetch and on clear.
     */
    private var expirationTimer: CountDownTimer? = null

    private val _shareCodeData: MutableLiveData<Resource<String>> = MutableLiveData()
    private val _shareCodeExpirationData: MutableLiveData<Long> = MutableLiveData()
    private val _qrScannedData: EventLiveData<Unit> = EventLiveData()

    /**
     * Stays null until a fetch succeeds and subscribeShareCodeChange assigns it.
     */
    private var shareCodeListener: ListenerRegistration? = null

    val shareCodeData: LiveData<Resource<String>> = _shareCodeData
    val shareCodeExpirationData: LiveData<Long> = _shareCodeExpirationData
    val qrScannedData: LiveData<Unit> = _qrScannedData

    companion object {
        private const val ONE_SECOND: Float = 1000f
    }

    init {
        // Passing true makes the first successful fetch open the repository subscription.
        refreshShareCode(true)
    }

    /**
     * This fun is looking at new share code and start counter for expiration
     * */
    fun refreshShareCode() {
        refreshShareCode(false)
    }


    /**
     * This fun is looking at new share code and start counter for expiration
     * and update the reference database listener
     *
     *  @param initialRefresh this indicates if the call is from initial call or from finish of counter callback
     * */
    private fun refreshShareCode(initialRefresh: Boolean) {
        expirationTimer?.cancel()
        // The fetch runs on Default, so LiveData updates here use postValue.
        viewModelScope.launch(Dispatchers.Default) {

            // With no connection, the screen gets a NoConnectionException error, and no fetch or
            // timer starts.
            if (!isConnectionAvailable()) {
                _shareCodeData.postValue(
                    Resource.Error(Exceptions.NoConnectionException())
                )
                return@launch
            }
            _shareCodeData.postValue(Resource.Loading)

            val result = userRepository.getShareCode()
            when (result) {

                is Result.Success -> {
                    _shareCodeData.postValue(
                        Resource.Success(
                            result.data.code
                        )
                    )

                    // Refresh counter
                    withContext(Dispatchers.Main) {
                        // CountDownTimer and the value assignment in onTick need the main thread,
                        // so the timer is built there. expireOffset is in seconds, so 60 becomes
                        // 60,000 ms.
                        startExpirationCounter(
                            TimeUnit.SECONDS.toMillis(result.data.expireOffset)
                        )
                    }

                    // If still in initial create or didn't refresh the listener before do it first time
                    if (initialRefresh || shareCodeListener == null) {
                        // A failed first fetch leaves the listener null, so a later successful
                        // refresh still subscribes.
                        subscribeShareCodeChange()
                    }
                }
                is Result.Error -> {
                    // The old timer was cancelled and no new one starts, so only an explicit
                    // refreshShareCode call fetches again.
                    _shareCodeData.postValue(Resource.Error(result.exception))
                }
            }

        }
    }

    private fun startExpirationCounter(expireTime: Long) {
        expirationTimer = object : CountDownTimer(expireTime, ONE_SECOND.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds to whole seconds. For example, 29,600 ms left gives 29.6, which rounds to
                // 30, and 30,000 is published.
                val currentSeconds = (millisUntilFinished / ONE_SECOND).roundToLong()
                _shareCodeExpirationData.value = TimeUnit.SECONDS.toMillis(currentSeconds)
            }

            override fun onFinish() {
                // Ending starts the next fetch, so codes renew until the ViewModel is cleared.
                refreshShareCode()
            }
        }.start()
    }

    /**
     * This fun is looking if other user scanned the current code and refresh the code
     * */
    private fun subscribeShareCodeChange() {
        // Success results are ignored, and each Error result posts one Unit event through the
        // EventLiveData.
        shareCodeListener = userRepository.subscribeShareCode { result ->
            when (result) {
                is Result.Success -> {
                }
                is Result.Error -> {
                    // Set the single event
                    _qrScannedData.postValue(Unit)
                }
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        expirationTimer?.cancel()
        expirationTimer = null
        // Removing the registration stops repository callbacks once the ViewModel is gone.
        shareCodeListener?.remove()
    }

}
