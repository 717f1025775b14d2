/*
 * Converts the one required navigation argument, the property RecordingArgs, to and from a Bundle
 * under the key "RecordingArgs". The storage format depends on which interface the argument's
 * declared class implements: Parcelable is stored with putParcelable and Serializable with
 * putSerializable. fromBundle reads the value back with the same key. It throws if the key is
 * absent, if the stored value is null, or if the class implements neither interface.
 */
package com.dradavia.presentation.main.fragments.test

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class TestFragmentArgs(
  val RecordingArgs: com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test runs on the declared class, not on the instance. Because Parcelable is checked
    // first, a class that implements both interfaces is stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs::class.java)) {
      result.putParcelable("RecordingArgs", this.RecordingArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs::class.java)) {
      result.putSerializable("RecordingArgs", this.RecordingArgs as Serializable)
    } else {
      throw UnsupportedOperationException(com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TestFragmentArgs {
      // Sets the bundle's class loader to the app's own loader so that app-defined Parcelable
      // classes can be unmarshalled when the value is read.
      bundle.classLoader = TestFragmentArgs::class.java.classLoader
      val __RecordingArgs : com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs?
      if (bundle.containsKey("RecordingArgs")) {
        if (Parcelable::class.java.isAssignableFrom(com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs::class.java)) {
          // The value is read with the generic get, so one path serves both storage formats. A
          // value of another type would fail at this cast.
          __RecordingArgs = bundle.get("RecordingArgs") as com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs?
        } else {
          throw UnsupportedOperationException(com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected because the property is non-nullable.
        if (__RecordingArgs == null) {
          throw IllegalArgumentException("Argument \"RecordingArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"RecordingArgs\" is missing and does not have an android:defaultValue")
      }
      return TestFragmentArgs(__RecordingArgs)
    }
  }
}
