/*
 * Holds the single required argument of the friend-name screen and converts it to and from a
 * Bundle under the key "EditFriendNameArgs". Writing chooses Parcelable or Serializable from the
 * value's runtime class. Reading rejects a missing key or a null value with
 * IllegalArgumentException, since the argument has no default.
 */
package com.dradavia.presentation.main.fragments.name.friend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import java.io.Serializable

data class EditFriendNameFragmentArgs(

    val EditFriendNameArgs: EditFriendNameArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a value implementing both interfaces is stored as a
        // Parcelable. A value implementing neither makes toBundle throw.
        if (Parcelable::class.java.isAssignableFrom(this.EditFriendNameArgs.javaClass)) {
            result.putParcelable("EditFriendNameArgs", this.EditFriendNameArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(this.EditFriendNameArgs.javaClass)) {
            result.putSerializable("EditFriendNameArgs", this.EditFriendNameArgs as Serializable)
        } else {
            throw UnsupportedOperationException(this.EditFriendNameArgs.javaClass.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFriendNameFragmentArgs {
            // Sets the class loader so the stored object can be unmarshalled with this app's
            // classes.
            bundle.classLoader = EditFriendNameFragmentArgs::class.java.classLoader
            val __editFriendNameArgs : EditFriendNameArgs?
            if (bundle.containsKey("EditFriendNameArgs")) {
                // Checks the declared type rather than the stored value. A type that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException even when the
                // key is present.
                if (Parcelable::class.java.isAssignableFrom(EditFriendNameArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditFriendNameArgs::class.java)) {
                    __editFriendNameArgs = bundle.get("EditFriendNameArgs") as EditFriendNameArgs?
                } else {
                    throw UnsupportedOperationException(EditFriendNameArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is an error rather than a missing default.
                if (__editFriendNameArgs == null) {
                    throw IllegalArgumentException("Argument \"EditFriendNameArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"EditFriendNameArgs\" is missing and does not have an android:defaultValue")
            }
            return EditFriendNameFragmentArgs(__editFriendNameArgs)
        }
    }
}
