/*
 * Moves the one required PermissionDialogArgs argument into and out of a Bundle under the key
 * "NextDestinationArgs". MicrophonePermissionFragment reads it through navArgs to get the id it
 * navigates to. toBundle stores the value as a Parcelable if the declared class implements
 * Parcelable, and otherwise as a Serializable. fromBundle gives the value back and throws if the
 * key is missing, the value is null, or the type implements neither interface.
 */
package com.dradavia.presentation.main.fragments.permissions.microphone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dradavia.presentation.main.fragments.permissions.args.PermissionDialogArgs
import java.io.Serializable

data class MicrophonePermissionFragmentArgs(
    val NextDestinationArgs: PermissionDialogArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
            result.putParcelable("NextDestinationArgs", this.NextDestinationArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
            result.putSerializable("NextDestinationArgs", this.NextDestinationArgs as Serializable)
        } else {
            throw UnsupportedOperationException(PermissionDialogArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MicrophonePermissionFragmentArgs {
            // The class loader is set so the app's own argument class can be unparcelled.
            bundle.classLoader = MicrophonePermissionFragmentArgs::class.java.classLoader
            val __nextDestinationArgs : PermissionDialogArgs?
            if (bundle.containsKey("NextDestinationArgs")) {
                if (Parcelable::class.java.isAssignableFrom(PermissionDialogArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
                    // get returns the value whichever put method stored it, so one read matches
                    // both branches of toBundle.
                    __nextDestinationArgs = bundle.get("NextDestinationArgs") as PermissionDialogArgs?
                } else {
                    throw UnsupportedOperationException(PermissionDialogArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, apart from the
                // missing-key error below.
                if (__nextDestinationArgs == null) {
                    throw IllegalArgumentException("Argument \"NextDestinationArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"NextDestinationArgs\" is missing and does not have an android:defaultValue")
            }
            return MicrophonePermissionFragmentArgs(__nextDestinationArgs)
        }
    }
}
