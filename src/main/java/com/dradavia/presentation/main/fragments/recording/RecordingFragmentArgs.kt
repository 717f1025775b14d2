/*
 * Turns the recording screen's single required RecordingArgs value into a Bundle and back, so it
 * can travel as navigation arguments. toBundle stores it under the key "RecordingArgs", and
 * fromBundle reads the same key back. fromBundle throws IllegalArgumentException when the key is
 * missing or holds null. Both sides must use the same key string for a round trip to work.
 */
package com.dradavia.presentation.main.fragments.recording

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import java.io.Serializable

data class RecordingFragmentArgs(
    val RecordingArgs: RecordingArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // RecordingArgs implements Parcelable, so this first branch is the one taken; the
        // Serializable and exception branches only come into play if that type stops being
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RecordingArgs::class.java)) {
            result.putParcelable("RecordingArgs", this.RecordingArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecordingArgs::class.java)) {
            result.putSerializable("RecordingArgs", this.RecordingArgs as Serializable)
        } else {
            throw UnsupportedOperationException(RecordingArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecordingFragmentArgs {
            // Setting the class loader before any read lets the Bundle find the RecordingArgs
            // CREATOR when it unparcels the value.
            bundle.classLoader = RecordingFragmentArgs::class.java.classLoader
            val __recordingArgs : RecordingArgs?
            if (bundle.containsKey("RecordingArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RecordingArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(RecordingArgs::class.java)) {
                    __recordingArgs = bundle.get("RecordingArgs") as RecordingArgs?
                } else {
                    throw UnsupportedOperationException(RecordingArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__recordingArgs == null) {
                    throw IllegalArgumentException("Argument \"RecordingArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"RecordingArgs\" is missing and does not have an android:defaultValue")
            }
            return RecordingFragmentArgs(__recordingArgs)
        }
    }
}
