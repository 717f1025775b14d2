/*
 * Carries the recording screen's start delay as a single Int, written to and read from a Parcel by
 * hand.
 */
package com.dradavia.presentation.main.fragments.recording.args

import android.os.Parcel
import android.os.Parcelable

class RecordingArgs(val recordingDelay: Int = 0) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(recordingDelay)
    }

    /**
     * createFromParcel must read fields in the order writeToParcel writes them; with one Int, that
     * is a single readInt.
     */
    class Creator : Parcelable.Creator<RecordingArgs> {
        override fun createFromParcel(parcel: Parcel): RecordingArgs = RecordingArgs(recordingDelay = parcel.readInt())

        override fun newArray(size: Int): Array<RecordingArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordingArgs> = Creator()
    }
}
