/*
 * Wraps a DateRangeDataModel with a mutable isSelected flag for list display, and supplies a
 * DiffUtil callback that matches rows by their start date, end date and range type.
 */
package com.dradavia.presentation.compound.fastdateswitcher

import androidx.recyclerview.widget.DiffUtil

import com.dradavia.presentation.compound.daterange.DateRangeDataModel

data class DateRangeDataUIModel(
    val data: DateRangeDataModel
) {
    var isSelected: Boolean = false

    companion object {

        val diffCallback: DiffUtil.ItemCallback<DateRangeDataUIModel> = object : DiffUtil.ItemCallback<DateRangeDataUIModel>() {
            override fun areItemsTheSame(oldItem: DateRangeDataUIModel, newItem: DateRangeDataUIModel): Boolean {
                return oldItem.data.startDate == newItem.data.startDate &&
                        oldItem.data.endDate == newItem.data.endDate &&
                        oldItem.data.dateRangeType == newItem.data.dateRangeType
            }

            override fun areContentsTheSame(oldItem: DateRangeDataUIModel, newItem: DateRangeDataUIModel): Boolean {
                // isSelected is declared outside the constructor, so data-class equality ignores
                // it; it is compared separately here.
                return oldItem == newItem && oldItem.isSelected == newItem.isSelected
            }
        }
    }
}
