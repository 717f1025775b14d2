/*
 * Fetches the user once and asks the view model to show the research permission dialog when the
 * user's flags call for it.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO

internal class UserResearchPermissionCheck(
    private val viewModel: HomeViewModel
) {

    suspend fun run() {
        // True when the flag was never set, or when it is false, no request was recorded and the
        // launch counter has reached at least 3.
        fun UserDTO.shouldShow(): Boolean =
            this.researchPermissionGrated == null || (this.researchPermissionGrated == false && !viewModel.sp.isResearchPermissionRequested && viewModel.sp.launchCounter >= 3)

        val result = viewModel.userRepository.getUser()
        if (result is Result.Success && result.data.shouldShow()) {
            // postValue lets this be called from any thread.
            viewModel._showResearchPermissionDialogLiveData.postValue(Unit)
        }
    }
}
