/*
 * Closed set of five range kinds, each a singleton object matched by identity.
 */
package com.dradavia.presentation.compound.daterangeselector

sealed class DateRangeType {
    object DAY : DateRangeType()
    object WEEK : DateRangeType()
    object MONTH : DateRangeType()
    object YEAR : DateRangeType()
    object MANUAL : DateRangeType()
}
