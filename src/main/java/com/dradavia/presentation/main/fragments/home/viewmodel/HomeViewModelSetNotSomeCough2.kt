/*
 * Removes a sound marked as not a cough after the undo window. It posts the position for the snack
 * bar, waits REMOVE_ITEM_DELAY and runs the given action on the sound. It then rebuilds the
 * selected list without rows whose id matches playbackViewItem, regrouped for the current date
 * range and animated. Notes open by default once the remaining item list is empty.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO
import com.dradavia.presentation.main.fragments.home.labelinglist.playback.PlaybackSoundListUIModel
import com.dradavia.presentation.main.fragments.home.tabs.playbacklist.PlaybackViewItem
import kotlinx.coroutines.delay

private suspend fun HomeViewModel.setNotSomeCough2(
    position: Int,
    actionOnRemove: suspend (SoundDTO) -> Unit,
    notSomeCoughItem: PlaybackSoundListUIModel,
    playbackViewItem: PlaybackViewItem
) {
    _coughDeletedPositionSnackBarLiveData.postValue(position)
    delay(HomeViewModel.REMOVE_ITEM_DELAY)
    actionOnRemove.invoke(notSomeCoughItem.soundDTO)
    val value = _selectedCoughsListLiveData.value
    // Nothing is posted when no row is selected.
    value?.playbackSounds?.toMutableList()?.let { sounds ->
        val notes = value.notes
        sounds.removeIf {
            it.id == playbackViewItem.id
        }
        _selectedCoughsListLiveData.postValue(
            SelectedPlaybackListData(
                sounds.groupPlaybackViewItems(value.dateRange),
                notes,
                notes.isNotEmpty() && sounds.isEmpty(),
                withAnimation = true,
                dateRange = value.dateRange
            )
        )
    }
}
