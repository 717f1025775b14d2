/*
 * Collects the repository's cough count flow and copies each successful value into the view
 * model's _coughsData. Any other result is skipped, so the last successful value stays in place.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.data.Result
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.util.extension.logd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class CoughCountSubscription(
    private val viewModel: HomeViewModel,
    private val repository: IUserRepository
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled; scope is used only
     * for the log call.
     */
    suspend fun run(
        scope: CoroutineScope,
    ) {
        repository.subscribeCoughCount().collect { coughCountResult ->
            scope.logd("subscribeCoughCount flow collect : $coughCountResult")

            when (coughCountResult) {
                is Result.Success -> {
                    viewModel._coughsData.value = coughCountResult.data
                }
                else -> {}
            }
        }
    }
}
