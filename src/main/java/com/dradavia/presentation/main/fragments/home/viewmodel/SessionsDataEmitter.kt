/*
 * Makes a liveData builder follow the current user's sessions LiveData from the repository.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.LiveDataScope
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.domain.repository.IUserRepository

internal suspend fun LiveDataScope<List<SessionEntity>>.emitSessions(userRepository: IUserRepository) {
    val currentUserSessions = userRepository.getCurrentUserSessions()
    // emitSource drops any source added earlier by this builder.
    emitSource(
        source = currentUserSessions
    )
}
