package com.dradavia.util.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Like [CombinedLiveData], but [combine] runs in [scope] and its result is posted. With
 * [cancelPrevious], a change of a source cancels a computation that is still running.
 */
class CombinedCoroutineLiveData<T>(
    private val scope: CoroutineScope,
    private val cancelPrevious: Boolean,
    vararg sources: LiveData<*>,
    private val combine: suspend CombinedCoroutineLiveData<T>.(List<Any?>) -> T
) : MediatorLiveData<T>() {

    private val sources: List<LiveData<*>> = sources.toList()

    private var job: Job? = null

    init {
        this.sources.forEach { source ->
            addSource(source) { update() }
        }
    }

    private fun update() {
        val values = sources.map { it.value }
        if (cancelPrevious) job?.cancel()
        job = scope.launch {
            postValue(combine(values))
        }
    }
}
