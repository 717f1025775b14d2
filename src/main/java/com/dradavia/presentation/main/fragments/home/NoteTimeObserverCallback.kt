/*
 * Passes the selected timestamp, in milliseconds, on to the home fragment's note-creation handler.
 */
package com.dradavia.presentation.main.fragments.home

internal class NoteTimeObserverCallback(
    private val observer: NoteTimeObserver
) : (Long) -> Unit {

    override fun invoke(timeStampMs: Long) {
        observer.fragment.onCreateNoteTimeSelected(timeStampMs)
    }
}
