/*
 * Describes the monthly statistics reminder as a parcelable local notification whose create()
 * picks the next noon on a month's first day, or on its second day when the first falls on the
 * calendar's first day of the week. The parcel carries only the id and the time, in the order the
 * secondary constructor reads them back.
 */
package com.dradavia.util.notification.local.model.statistic

import android.os.Parcel
import android.os.Parcelable
import com.dradavia.util.extension.copy
import com.dradavia.util.extension.currentTimestamp
import com.dradavia.util.extension.now
import com.dradavia.util.extension.rollMonthUp
import com.dradavia.util.notification.local.model.LocalNotification
import java.util.Calendar

class MonthlyStatisticNotification(
    id: Int = ID,
    time: Long
) : LocalNotification(id, time), Parcelable {

    constructor(source: Parcel) : this(
        source.readInt(),
        source.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeLong(time)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val ID = 4100
        private const val DEFAULT_HOUR = 12

        fun create(): MonthlyStatisticNotification {
            return MonthlyStatisticNotification(
                time = getTime()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyStatisticNotification> =
            object : Parcelable.Creator<MonthlyStatisticNotification> {
                override fun createFromParcel(source: Parcel): MonthlyStatisticNotification =
                    MonthlyStatisticNotification(source)

                override fun newArray(size: Int): Array<MonthlyStatisticNotification?> =
                    arrayOfNulls(size)
            }

        /**
         * 每個月第一天中午；若為一週的第一天則延後一天，已過則移到下個月
         */
        private fun getTime(): Long {
            val nativeTime = now()

            val target = nativeTime.copy(
                dayOfMonth = nativeTime.getActualMinimum(Calendar.DAY_OF_MONTH),
                hourOfDay = DEFAULT_HOUR,
                minute = 0,
                second = 0
            )

            // firstDayOfWeek is read from the Calendar itself, so whether the 1st is skipped
            // depends on that setting, not on a fixed weekday; roll adds one day without changing
            // the month.
            if (target.get(Calendar.DAY_OF_WEEK) == target.firstDayOfWeek) {
                target.roll(Calendar.DAY_OF_MONTH, true)
            }

            // The weekday check is repeated for the next month because its 1st falls on a
            // different weekday. For example, on the 15th the 1st (or 2nd) at noon has passed, so
            // the next month's 1st at noon is used, or its 2nd if that 1st is the week's first
            // day.
            if (target.timeInMillis <= currentTimestamp) {
                val next = target.rollMonthUp()
                next.set(Calendar.DAY_OF_MONTH, next.getActualMinimum(Calendar.DAY_OF_MONTH))
                if (next.get(Calendar.DAY_OF_WEEK) == next.firstDayOfWeek) {
                    next.roll(Calendar.DAY_OF_MONTH, true)
                }
                return next.timeInMillis
            }

            return target.timeInMillis
        }
    }
}
