/*
 * Pushes updates to observers of LiveData whose held value changed in place.
 */
package com.dradavia.util.extension

import androidx.lifecycle.MutableLiveData

/**
 * The map is changed in place and the same instance is re-posted. If the current value is null,
 * nothing is stored, but null is posted anyway.
 */
fun <K, V> MutableLiveData<MutableMap<K, V>>.putAndNotify(key: K, v: V) {
    value?.put(key, v)
    postValue(value)
}

fun <T> MutableLiveData<T>.notify() {
    postValue(value)
}
