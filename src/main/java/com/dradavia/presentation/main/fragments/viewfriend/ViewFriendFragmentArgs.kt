/*
 * Wraps one required ViewFriendArgs value for navigation and converts it to and from a Bundle
 * under the key "ViewFriendArgs". toBundle stores the value as Parcelable or Serializable,
 * depending on which interface its class implements. fromBundle reads the same key back and throws
 * if the entry is missing or null. Both methods must use the same key string, or a value written
 * by one cannot be read by the other.
 */
package com.dradavia.presentation.main.fragments.viewfriend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dradavia.presentation.main.fragments.viewfriend.args.ViewFriendArgs
import java.io.Serializable

data class ViewFriendFragmentArgs(
  val ViewFriendArgs: ViewFriendArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check runs first, so a class that implements both interfaces is stored as
    // Parcelable. A class that implements neither throws before anything is written.
    if (Parcelable::class.java.isAssignableFrom(ViewFriendArgs::class.java)) {
      result.putParcelable("ViewFriendArgs", this.ViewFriendArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ViewFriendArgs::class.java)) {
      result.putSerializable("ViewFriendArgs", this.ViewFriendArgs as Serializable)
    } else {
      throw UnsupportedOperationException(ViewFriendArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewFriendFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel the app's own argument
      // class.
      bundle.classLoader = ViewFriendFragmentArgs::class.java.classLoader
      val __viewFriendArgs : ViewFriendArgs?
      if (bundle.containsKey("ViewFriendArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ViewFriendArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ViewFriendArgs::class.java)) {
          __viewFriendArgs = bundle.get("ViewFriendArgs") as ViewFriendArgs?
        } else {
          throw UnsupportedOperationException(ViewFriendArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__viewFriendArgs == null) {
          throw IllegalArgumentException("Argument \"ViewFriendArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ViewFriendArgs\" is missing and does not have an android:defaultValue")
      }
      return ViewFriendFragmentArgs(__viewFriendArgs)
    }
  }
}
