/*
 * Supplies a new MediaPlayer each time it is invoked, wired so that finishing a clip resets the
 * view model's playback state.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import android.media.MediaPlayer
import com.dradavia.presentation.mapper.getAsPlaybackContent

internal class MediaPlayerProvider(val viewModel: HomeViewModel) : Function0<MediaPlayer> {

    override fun invoke(): MediaPlayer {

        return MediaPlayer()

            .apply {

                setOnCompletionListener {

                    // getOrNull and the safe calls skip the reset when the position is out of
                    // range or the item has no playback content.
                    viewModel._selectedCoughsListLiveData.value?.playbackSounds?.getOrNull(
                        viewModel.currentPlayingPosition
                    )
                        ?.getAsPlaybackContent()?.isPlaying = false

                    viewModel._playbackUpdatePositionsLiveData.value = listOf(viewModel.currentPlayingPosition)

                    viewModel.onMuteStateChanged(false)
                }

                currentPosition
            }
    }
}
