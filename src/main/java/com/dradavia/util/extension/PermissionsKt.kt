/*
 * Checks runtime permissions and, when some are missing, sends the user to a shared permission
 * screen and reports the outcome. doOnPermission first checks every requested permission. If any
 * is missing, it registers a fragment result listener on the parent fragment manager under a fixed
 * key. Then it navigates to the permission destination with the args and maps the result bundle it
 * receives onto PermissionsResult.
 */
package com.dradavia.util.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dradavia.MainNavDirections
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs

fun Context.isPermissionGranted(permission: String): Boolean {
    // Below Marshmallow permissions are granted at install, so the check always passes there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.arePermissionsGranted(permissions: List<String>): Boolean {
    // An empty list yields true, so doOnPermission with no permissions reports Granted at once.
    return permissions.all {
        isPermissionGranted(it)
    }
}

fun Context.isAnyPermissionsGranted(permissions: List<String>): Boolean {
    // An empty list yields false.
    return permissions.any {
        isPermissionGranted(it)
    }
}

/**
 * False below M or with a null activity. It is also true when no rationale is due because the
 * permission was never requested, so on its own it can't tell a first request from a lasting
 * denial.
 */
fun isCameraPermissionPermanentlyDenied(activity: Activity?): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(
        activity,
        Manifest.permission.CAMERA
    )
}

fun Fragment.doOnPermission(
    permissionArgs: GeneralPermissionArgs,
    onPermissionResult: (PermissionsResult) -> Unit = {}
) {
    val context = requireContext()

    if (context.arePermissionsGranted(permissionArgs.permissions)) {
        onPermissionResult(PermissionsResult.Granted)
    } else {
        // The listener is registered before navigating, so it is in place when the result arrives.
        // It is tied to this fragment's lifecycle, and a later registration with the same key
        // replaces it.
        parentFragmentManager.setFragmentResultListener(
            "KEY_GENERAL_PERMISSION",
            this
        ) { key, bundle ->
            logd("GeneralPermissionFragmentTag: doOnPermission: key = $key, bundle = $bundle")
            val permissionResult = bundle.getString("BUNDLE_KEY")
            when (permissionResult) {
                "BUNDLE_VALUE_GRANTED" -> onPermissionResult(
                    PermissionsResult.Granted
                )
                "BUNDLE_VALUE_DENIED" -> onPermissionResult(
                    PermissionsResult.Denied
                )
                else -> {
                    // Any value other than the two known ones, including a missing one,
                    // unregisters the listener before Canceled is reported.
                    parentFragmentManager.clearFragmentResultListener(key)
                    onPermissionResult(PermissionsResult.Canceled)
                }
            }
        }
        val directions = MainNavDirections.actionGlobalToGeneralPermission(permissionArgs)
        // Skips the navigation when the permission screen is already current.
        findNavController().navigateSafe(
            directions,
            allowDuplicateAction = false
        )
    }
}
