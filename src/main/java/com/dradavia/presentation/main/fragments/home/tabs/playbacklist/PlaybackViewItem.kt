/*
 * Sealed row model: hour headers keyed by their hour's hash and sound rows keyed by sound id, the
 * ids the adapter diffs on.
 */
package com.dradavia.presentation.main.fragments.home.tabs.playbacklist

import com.dradavia.presentation.main.fragments.home.labelinglist.playback.PlaybackSoundListUIModel

sealed class PlaybackViewItem {
    abstract val id: String

    data class PlaybackHeader(
        val hourRange: Long,
        override val id: String = hourRange.hashCode().toString()
    ) : PlaybackViewItem()

    data class PlaybackContent(
        val coughSound: PlaybackSoundListUIModel,
        override val id: String = coughSound.soundDTO.soundId
    ) : PlaybackViewItem()
}
