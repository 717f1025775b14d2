/*
 * Defines a wake-up reminder that carries only its fixed id and trigger time, and is parcelled
 * into the alarm intent. create makes sure the time lies ahead of now by adding at most one day.
 */
package com.dradavia.util.notification.local.model.reminders

import android.os.Parcel
import android.os.Parcelable
import com.dradavia.util.extension.currentTimestamp
import com.dradavia.util.notification.local.model.LocalNotification
import java.util.concurrent.TimeUnit

class WakeUpNotification private constructor(
    id: Int = WakeUpNotification.ID,
    time: Long
): LocalNotification(id, time) {

    companion object {
        const val ID = 4097

        /**
         * For example, if it is 08:00 and 07:00 today is requested, 07:00 tomorrow is used. A time
         * more than a day in the past still stays in the past.
         */
        fun create(time: Long): LocalNotification =
            if (time < currentTimestamp) WakeUpNotification(time = time + TimeUnit.DAYS.toMillis(1L)) else WakeUpNotification(time = time)

        @JvmField
        val CREATOR: Parcelable.Creator<WakeUpNotification> = object : Parcelable.Creator<WakeUpNotification> {
            override fun createFromParcel(source: Parcel): WakeUpNotification = WakeUpNotification(source)
            override fun newArray(size: Int): Array<WakeUpNotification?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the id and then the time, matching the order in writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeLong(time)
    }

    override fun describeContents() = 0
}
