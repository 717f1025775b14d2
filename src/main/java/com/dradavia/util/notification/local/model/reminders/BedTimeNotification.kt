/*
 * Defines a bed-time reminder with a fixed id, title and content, which is parcelled into the
 * alarm intent. create moves the requested time earlier by an offset and rolls the result into the
 * next day if it has already passed. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.dradavia.util.notification.local.model.reminders

import android.os.Parcel
import android.os.Parcelable
import com.dradavia.util.extension.currentTimestamp
import com.dradavia.util.notification.local.model.LocalNotification
import java.util.concurrent.TimeUnit

class BedTimeNotification private constructor(
    id: Int = BedTimeNotification.ID,
    time: Long,
    val title: String,
    val content: String
): LocalNotification(id, time) {
    companion object {
        private const val BED_TIME_NOTIFICATION_REWIND_MINUTES = 15L
        /**
         * The fixed id makes rescheduling replace any earlier bed-time alarm. It differs from
         * WakeUpNotification.ID, so the two alarms never collide.
         */
        const val ID = 4096

        fun create(time: Long, title: String, content: String, minutesOffset: Long = BED_TIME_NOTIFICATION_REWIND_MINUTES): LocalNotification
            = BedTimeNotification(time = checkTime(time, minutesOffset), title = title, content = content)

        /**
         * For example, 22:00 with offset 15 gives 21:45. If it is now 22:10, 21:45 has passed and
         * becomes 21:45 tomorrow. Only one day is added.
         */
        private fun checkTime(time: Long, offset: Long) =
            (time - TimeUnit.MINUTES.toMillis(offset)).let {
                if (it < currentTimestamp) it + TimeUnit.DAYS.toMillis(1L) else it
            }

        @JvmField
        val CREATOR: Parcelable.Creator<BedTimeNotification> = object : Parcelable.Creator<BedTimeNotification> {
            override fun createFromParcel(source: Parcel): BedTimeNotification = BedTimeNotification(source)
            override fun newArray(size: Int): Array<BedTimeNotification?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them. The !! throws if a string was written
     * as null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readLong(),
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeLong(time)
        writeString(title)
        writeString(content)
    }

    override fun describeContents() = 0
}
