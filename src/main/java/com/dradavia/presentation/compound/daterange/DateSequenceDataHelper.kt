/*
 * Supplies a list of values of type T for a date sequence, read through getDateSequenceValues.
 */
package com.dradavia.presentation.compound.daterange

interface DateSequenceDataHelper<T> {
    fun getDateSequenceValues(): List<T>
}
