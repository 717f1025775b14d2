/*
 * Maps a range kind to the granularity of list items: day to hours, week and month to days, and
 * year and manual to months.
 */
@file:JvmName("DateRangeTypeKt")

package com.dradavia.presentation.compound.daterangeselector

import com.dradavia.presentation.main.fragments.home.labelinglist.CoughListItem

fun DateRangeType.toCoughListItemType(): CoughListItem.Type {
    return when (this) {
        DateRangeType.DAY -> {
            CoughListItem.Type.HOUR
        }

        DateRangeType.WEEK,
        DateRangeType.MONTH -> {
            CoughListItem.Type.DAY
        }

        else -> {
            CoughListItem.Type.MONTH
        }
    }
}
