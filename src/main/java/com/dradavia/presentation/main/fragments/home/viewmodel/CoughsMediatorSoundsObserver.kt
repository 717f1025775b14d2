/*
 * Puts each new sound list into the sounds-and-sessions pair, keeping the stored sessions.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO

private class CoughsMediatorSoundsObserver(
    private val mediatorLiveData: MediatorLiveData<Pair<List<SoundDTO>?, List<SessionEntity>?>>,
) : Observer<List<SoundDTO>> {
    override fun onChanged(value: List<SoundDTO>) {
        // Sessions remain null until the sessions observer has fired, so readers must handle a
        // null second element.
        mediatorLiveData.value = Pair(
            value,
            mediatorLiveData.value?.second
        )
    }
}
