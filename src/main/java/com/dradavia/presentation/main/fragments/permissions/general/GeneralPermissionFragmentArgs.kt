/*
 * Moves the one required GeneralPermissionArgs navigation argument into and out of a Bundle under
 * the key "PermissionArgs". toBundle chooses putParcelable or putSerializable by checking which
 * interface the declared class implements, and fromBundle reads the value back. fromBundle throws
 * on a missing key, a null value, or a type that implements neither interface. Both methods must
 * use the same key string, because that string is all that links the writer to the reader.
 */
package com.dradavia.presentation.main.fragments.permissions.general

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class GeneralPermissionFragmentArgs(
    val PermissionArgs: GeneralPermissionArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GeneralPermissionArgs::class.java)) {
            result.putParcelable("PermissionArgs", this.PermissionArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GeneralPermissionArgs::class.java)) {
            result.putSerializable("PermissionArgs", this.PermissionArgs as Serializable)
        } else {
            // The check looks at the declared class, not the instance, so this branch throws on
            // every call or on none.
            throw UnsupportedOperationException(GeneralPermissionArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeneralPermissionFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel the app's own
            // argument class.
            bundle.classLoader = GeneralPermissionFragmentArgs::class.java.classLoader
            val __permissionArgs : GeneralPermissionArgs?
            if (bundle.containsKey("PermissionArgs")) {
                if (Parcelable::class.java.isAssignableFrom(GeneralPermissionArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(GeneralPermissionArgs::class.java)) {
                    // bundle.get returns the stored object whichever put method wrote it, so one
                    // read covers both branches of toBundle.
                    __permissionArgs = bundle.get("PermissionArgs") as GeneralPermissionArgs?
                } else {
                    throw UnsupportedOperationException(GeneralPermissionArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, so this check is kept apart from the
                // missing-key case.
                if (__permissionArgs == null) {
                    throw IllegalArgumentException("Argument \"PermissionArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"PermissionArgs\" is missing and does not have an android:defaultValue")
            }
            return GeneralPermissionFragmentArgs(__permissionArgs)
        }
    }
}
