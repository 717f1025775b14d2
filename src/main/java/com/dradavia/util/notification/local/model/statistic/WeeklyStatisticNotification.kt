/*
 * Describes the weekly statistics reminder as a parcelable local notification whose create() picks
 * noon on the week's first day, moving a week ahead once that moment has passed. Only the id and
 * time are parceled, in the order the secondary constructor reads them.
 */
package com.dradavia.util.notification.local.model.statistic

import android.os.Parcel
import android.os.Parcelable
import com.dradavia.util.extension.copy
import com.dradavia.util.extension.currentTimestamp
import com.dradavia.util.extension.now
import com.dradavia.util.notification.local.model.LocalNotification
import java.util.concurrent.TimeUnit

class WeeklyStatisticNotification(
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
        const val ID = 4099
        private const val DEFAULT_HOUR = 12

        fun create(): LocalNotification {
            return WeeklyStatisticNotification(
                time = getTime()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyStatisticNotification> =
            object : Parcelable.Creator<WeeklyStatisticNotification> {
                override fun createFromParcel(source: Parcel): WeeklyStatisticNotification =
                    WeeklyStatisticNotification(source)

                override fun newArray(size: Int): Array<WeeklyStatisticNotification?> =
                    arrayOfNulls(size)
            }

        /**
         * 每週第一天中午，已過則延後一週
         */
        private fun getTime(): Long {
            val nativeTime = now()

            val target = nativeTime.copy(
                dayOfWeek = nativeTime.firstDayOfWeek,
                hourOfDay = DEFAULT_HOUR,
                minute = 0,
                second = 0
            )

            // For example, with Sunday as the first day and the clock on Wednesday, a target on
            // the earlier Sunday at noon has passed, so seven days are added to reach the coming
            // Sunday. On Sunday at 11:00, the target is still ahead and is kept.
            if (target.timeInMillis <= currentTimestamp) {
                target.timeInMillis += TimeUnit.DAYS.toMillis(7)
            }

            return target.timeInMillis
        }
    }
}
