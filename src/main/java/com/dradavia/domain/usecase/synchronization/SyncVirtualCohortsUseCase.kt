/*
 * Fetches the user's virtual cohorts, saves them in preferences, marks the user as synced and then
 * refreshes remote config. The work is skipped when the stored user already reports a completed
 * sync, unless the call is forced.
 */
package com.dradavia.domain.usecase.synchronization

import com.dradavia.data.Result
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IRemoteConfigRepository
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.domain.usecase.UseCase
import javax.inject.Inject

class SyncVirtualCohortsUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    private val remoteConfigRepository: IRemoteConfigRepository,
    private val sp: IPreferences
) :
    UseCase<SyncVirtualCohortsUseCase.SyncVirtualCohortsParams, Unit>() {
    override suspend fun run(params: SyncVirtualCohortsParams) {
        // A failed user lookup counts as not synced, so the fetch still runs.
        val userResult = userRepository.getUser()
        // Skip the sync when the user's Virtual Cohorts are already synced, unless it is forced
        if (!params.force &&
            (userResult as? Result.Success)?.data?.virtualCohortsSynced == true
        ) {
            return
        }
        val result = userRepository.getVirtualCohorts()
        // On a failed fetch nothing is saved or flagged, so a later call tries again.
        if (result !is Result.Success) {
            return
        }
        // The cohorts are written before the synced flag is set; the config refresh runs last.
        sp.virtualCohorts = result.data
        userRepository.setVirtualCohortsSynced(true)
        remoteConfigRepository.refreshLatestData(params.doubleInvalidation)
    }

    /**
     * By default the sync is not forced and doubleInvalidation is passed as true.
     */
    class SyncVirtualCohortsParams(val force: Boolean = false, val doubleInvalidation: Boolean = true)
}
