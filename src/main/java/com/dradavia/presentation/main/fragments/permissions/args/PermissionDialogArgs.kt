/*
 * Carries one destination id across a Parcel so it can be passed between screens; writeToParcel
 * and CREATOR must write and read that single int in the same order.
 */
package com.dradavia.presentation.main.fragments.permissions.args

import android.os.Parcel
import android.os.Parcelable

class PermissionDialogArgs(val nextDestinationId: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nextDestinationId)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionDialogArgs> {

            override fun createFromParcel(parcel: Parcel) = PermissionDialogArgs(parcel.readInt())
            override fun newArray(size: Int): Array<PermissionDialogArgs?> = arrayOfNulls(size)
        }
    }
}
