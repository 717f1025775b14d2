/*
 * Wraps the FollowingModel to edit as a Parcelable, so it can travel as navigation arguments.
 */
package com.dradavia.presentation.main.fragments.name.friend.args

import android.os.Parcelable

import com.dradavia.domain.model.user.FollowingModel

import kotlinx.android.parcel.Parcelize

@Parcelize
class EditFriendNameArgs(public val friend: FollowingModel) : Parcelable
