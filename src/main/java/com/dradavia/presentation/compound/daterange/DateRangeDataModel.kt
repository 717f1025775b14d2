package com.dradavia.presentation.compound.daterange

import com.dradavia.presentation.compound.daterangeselector.DateRangeType

/**
 * Selected range kind paired with its start and end bounds as Long timestamps. newDayDate is set
 * when the calendar day changes while the range is shown.
 */
data class DateRangeDataModel(
    val dateRangeType: DateRangeType,
    val startDate: Long,
    val endDate: Long,
    val newDayDate: Long? = null
)
