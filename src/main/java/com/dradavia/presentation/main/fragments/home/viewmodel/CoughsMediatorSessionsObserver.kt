/*
 * Merges each new session list into the sounds-and-sessions pair, keeping the stored sounds.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO

private class CoughsMediatorSessionsObserver(
    private val mediatorLiveData: MediatorLiveData<Pair<List<SoundDTO>?, List<SessionEntity>?>>,
) : Observer<List<SessionEntity>> {

    override fun onChanged(value: List<SessionEntity>) {
        // A missing pair or null sounds become an empty list, so the first element is non-null
        // afterwards.
        mediatorLiveData.value = Pair(
            mediatorLiveData.value?.first ?: emptyList(),
            value
        )
    }
}
