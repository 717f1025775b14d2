/*
 * Carries the permission names and the resource ids for the general permission screen through a
 * Parcel. writeToParcel and CREATOR.createFromParcel handle the fields in the same fixed order,
 * and that order is the only thing that maps stored values back to fields.
 */
package com.dradavia.presentation.main.fragments.permissions.general

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GeneralPermissionArgs(
    val permissions: List<String>,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val buttonTextResId: Int,
    @StringRes val disclaimerResId: Int,
    @DrawableRes val imageResId: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The string list is written first, then the five ints in constructor order. createFromParcel
     * reads them back in this exact order, so reordering one side alone would silently swap
     * resource ids, for example title and description.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(permissions)
        parcel.writeInt(titleResId)
        parcel.writeInt(descriptionResId)
        parcel.writeInt(buttonTextResId)
        parcel.writeInt(disclaimerResId)
        parcel.writeInt(imageResId)
    }

    companion object CREATOR : Parcelable.Creator<GeneralPermissionArgs> {
        override fun createFromParcel(parcel: Parcel): GeneralPermissionArgs {
            return GeneralPermissionArgs(
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GeneralPermissionArgs?> = arrayOfNulls(size)
    }
}
