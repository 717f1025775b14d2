/*
 * Orders times by hour only, so two times within the same hour compare as equal.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import java.time.LocalTime

private class CoughListItemTimeComparator :
    Comparator<LocalTime> {
    override fun compare(o1: LocalTime, o2: LocalTime): Int {
        return compareValues(o1.hour, o2.hour)
    }
}
