package com.dradavia.util.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Recomputes its value from the current values of all [sources] (in the given order) whenever
 * one of them changes.
 */
class CombinedLiveData<T>(
    vararg sources: LiveData<*>,
    private val combine: (List<Any?>) -> T
) : MediatorLiveData<T>() {

    private val sources: List<LiveData<*>> = sources.toList()

    init {
        this.sources.forEach { source ->
            addSource(source) {
                value = combine(this.sources.map { it.value })
            }
        }
    }
}
