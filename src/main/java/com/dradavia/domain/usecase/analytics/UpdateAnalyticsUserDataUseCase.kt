/*
 * Pushes identity into analytics: it fetches the user id from the user repository, then reads the
 * device UUID from the device provider, and hands each to the analytics helper.
 */
package com.dradavia.domain.usecase.analytics

import com.dradavia.data.Result
import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.domain.usecase.UseCase
import com.dradavia.util.analytics.IAnalyticsHelper
import javax.inject.Inject

/**
 * Use case that updates analytics user data.
 */
class UpdateAnalyticsUserDataUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    private val deviceDataProvider: IDeviceDataProvider,
    private val analyticsHelper: IAnalyticsHelper
) : UseCase<UpdateAnalyticsUserDataUseCase.AnalyticsUserDataParams, Unit>() {

    /**
     * A parameterless object, since the use case needs no input.
     */
    object AnalyticsUserDataParams

    override suspend fun run(params: AnalyticsUserDataParams) {
        val userIdResult = userRepository.getUserId()
        // On a non-success result no user id is set, but the device id is still sent.
        if (userIdResult is Result.Success) {
            analyticsHelper.setUserId(userIdResult.data)
        }
        val deviceId = deviceDataProvider.deviceUUID
        analyticsHelper.setDeviceId(deviceId)
    }
}
