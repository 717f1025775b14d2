/*
 * Feeds each synchronization state from the upload worker's shared status flow into a liveData
 * builder, logging it first.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.LiveDataScope
import com.dradavia.domain.usecase.synchronization.SyncBackloggedSoundsUseCase
import com.dradavia.util.extension.logd
import com.dradavia.util.work.upload.SamplesUploadWorker
import kotlinx.coroutines.flow.collect

internal suspend fun LiveDataScope<SyncBackloggedSoundsUseCase.SynchronizationState>.emitBackloggedSoundsState() {
    // collect suspends until the flow completes.
    SamplesUploadWorker.uploadingStatusFlow
        .collect { value ->
            logd(message = "SynchronizationState = $value")
            emit(value)
        }
}
