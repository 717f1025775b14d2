/*
 * Pairs a sound record with its list row type and holds that row's mutable playback state.
 */
package com.dradavia.presentation.main.fragments.home.labelinglist.playback

import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO
import com.dradavia.presentation.main.fragments.home.labelinglist.CoughListItem

data class PlaybackSoundListUIModel(val soundDTO: SoundDTO, val coughListItemType: CoughListItem.Type) {
  /**
   * These flags live in the class body, so data class equality, hashing and copy ignore them.
   */
  var isPlaying = false
  var isVisible = true
  /**
   * It is false when the sound has no annotation.
   */
  var isListened: Boolean = soundDTO.annotation?.isListened ?: false
  var progress = -1
}
