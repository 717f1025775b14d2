/*
 * Bundles the cough values, session entities and note models in one value; each list defaults to
 * empty, so ChartData() holds no items.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel

data class ChartData(
    val coughData: List<Long> = emptyList(),
    val sessions: List<SessionEntity> = emptyList(),
    val notes: List<NoteUIModel> = emptyList()
)
