/*
 * Wraps a FollowingModel so it can be passed between Android screens as a Parcelable. Writing and
 * reading both go through FollowingModel's own parcel code, so CREATOR must read back exactly the
 * single model that writeToParcel wrote.
 */
package com.dradavia.presentation.main.fragments.viewfriend.args

import android.os.Parcel
import android.os.Parcelable

import com.dradavia.domain.model.user.FollowingModel
import kotlinx.parcelize.parcelableCreator

class ViewFriendArgs(
    val model: FollowingModel
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The incoming flags are not forwarded; the model is always written with flags 0.
            model.writeToParcel(this, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewFriendArgs> {
            override fun createFromParcel(parcel: Parcel) = ViewFriendArgs(
                model = parcelableCreator<FollowingModel>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ViewFriendArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
