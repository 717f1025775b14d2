/*
 * Carries cough list items, which must always be given, with an optional date range that defaults
 * to null and a clearView flag that defaults to false.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.presentation.compound.daterange.DateRangeDataModel
import com.dradavia.presentation.main.fragments.home.labelinglist.CoughListItem

data class CoughsListData(
    val data: List<CoughListItem>,
    val selectedDateRange: DateRangeDataModel? = null,
    val clearView: Boolean = false
)
