package com.dradavia.util.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Delivers each value once to every lifecycle observer: a value already handled is not delivered
 * again on re-subscription (e.g. after a configuration change).
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private val version = AtomicInteger(0)
    private val handledVersion = AtomicInteger(0)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = handledVersion.get()
        super.observe(owner) { value ->
            val current = version.get()
            if (seen != current) {
                seen = current
                handledVersion.set(current)
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        version.incrementAndGet()
        super.setValue(value)
    }
}
