/*
 * Orders playback sound rows by the timestamp of their underlying sound, earliest first, so
 * sorting with it lists sounds chronologically.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.presentation.main.fragments.home.labelinglist.playback.PlaybackSoundListUIModel

private class PlaybackSoundTimestampComparator :
    Comparator<PlaybackSoundListUIModel> {
    override fun compare(o1: PlaybackSoundListUIModel, o2: PlaybackSoundListUIModel): Int {
        return compareValues(o1.soundDTO.timestamp, o2.soundDTO.timestamp)
    }
}
