/*
 * Lifecycle-aware source of silence state, where observe ties an OnSilenceChangedListener, told
 * true or false on each change, to an owner.
 */
package com.dradavia.util.record.silence

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface ISilenceManager: LifecycleObserver {
    interface OnSilenceChangedListener {
        fun onStateChanged(isSilenced: Boolean)
    }

    fun observe(owner: LifecycleOwner, observer: OnSilenceChangedListener)
}
