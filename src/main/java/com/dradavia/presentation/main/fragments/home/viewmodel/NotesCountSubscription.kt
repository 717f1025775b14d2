/*
 * Collects the repository's notes count flow and publishes each successful result, mapped through
 * toUIModel, to the view model's _notesData. Failures and other results are skipped, leaving the
 * previous value visible.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.data.Result
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.presentation.mapper.toUIModel
import com.dradavia.util.extension.logd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class NotesCountSubscription(
    private val viewModel: HomeViewModel,
    private val repository: IUserRepository
) {

    /**
     * Runs until the flow completes or the calling coroutine is cancelled; scope only serves the
     * log call, not the collection.
     */
    suspend fun run(
        scope: CoroutineScope
    ) {
        repository.subscribeNotesCount().collect { notesCountResult ->
            scope.logd("subscribeNoteCount flow collect : $notesCountResult")

            when (notesCountResult) {
                is Result.Success -> {
                    viewModel._notesData.value = notesCountResult.data.toUIModel()
                }
                else -> {
                }
            }
        }
    }
}
