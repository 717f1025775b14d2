/*
 * One row of the cough list: a time bucket of a given Type with the sounds, sessions and notes
 * that fall in it, its date range, and the timeline segment style drawn beside it.
 */
package com.dradavia.presentation.main.fragments.home.labelinglist

import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO
import com.dradavia.presentation.compound.daterange.DateRangeDataModel
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel

data class CoughListItem(
    val time: Long,
    val coughs: List<SoundDTO>,
    val sessions: List<SessionEntity>,
    val type: Type,
    val sessionLineType: SessionLineType = SessionLineType.NONE,
    val notes: List<NoteUIModel> = emptyList(),
    val dateRange: DateRangeDataModel,
) {
    enum class Type {
        HOUR, DAY, MONTH
    }

    /**
     * Read against the device clock at call time, so a future item turns into a past one as time
     * passes.
     */
    fun isFutureTimestamp(): Boolean = time > System.currentTimeMillis()

    /**
     * Sessions are not counted, so an item with sessions but no coughs or notes is still empty.
     */
    fun isItemContentEmpty(): Boolean = coughs.isEmpty() && notes.isEmpty()
}
