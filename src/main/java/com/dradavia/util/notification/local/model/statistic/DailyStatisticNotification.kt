/*
 * Describes the daily statistics reminder as a parcelable local notification with a fixed id and a
 * trigger time, where create() fills in the next 9:30 slot from the device clock. The parcel form
 * carries only the id and the time, written and read back in that same order, so an instance
 * rebuilt from a parcel has the same id and time as the one written.
 */
package com.dradavia.util.notification.local.model.statistic

import android.os.Parcel
import android.os.Parcelable
import com.dradavia.util.extension.copy
import com.dradavia.util.extension.currentTimestamp
import com.dradavia.util.extension.now
import com.dradavia.util.notification.local.model.LocalNotification
import java.util.concurrent.TimeUnit

class DailyStatisticNotification(
    id: Int = ID,
    time: Long
) : LocalNotification(id, time), Parcelable {

    /**
     * Reads the int id before the long time, matching writeToParcel; changing the order on either
     * side would misread both fields.
     */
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
        const val ID = 4098
        private const val DEFAULT_HOUR = 9
        private const val DEFAULT_MINUTE = 30

        fun create(): LocalNotification {
            return DailyStatisticNotification(
                time = getTime()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DailyStatisticNotification> =
            object : Parcelable.Creator<DailyStatisticNotification> {
                override fun createFromParcel(source: Parcel): DailyStatisticNotification =
                    DailyStatisticNotification(source)

                override fun newArray(size: Int): Array<DailyStatisticNotification?> =
                    arrayOfNulls(size)
            }

        /**
         * 每天 9:30，已過則延後一天
         */
        private fun getTime(): Long {
            val target = now().copy(
                hourOfDay = DEFAULT_HOUR,
                minute = DEFAULT_MINUTE,
                second = 0,
                millisecond = 0
            )
            // Uses <= so a call at exactly 9:30:00.000 also moves to tomorrow; for example, at
            // 10:15 today's 9:30 target has passed, giving 9:30 the next day.
            if (target.timeInMillis <= currentTimestamp) {
                target.timeInMillis += TimeUnit.DAYS.toMillis(1)
            }
            return target.timeInMillis
        }
    }
}
