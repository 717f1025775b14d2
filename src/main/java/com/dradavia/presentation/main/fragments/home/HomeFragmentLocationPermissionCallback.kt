/*
 * Home permission callback that ignores the result, whether granted or denied.
 */
package com.dradavia.presentation.main.fragments.home

import com.dradavia.util.extension.PermissionsResult

internal object HomeFragmentLocationPermissionCallback : (PermissionsResult) -> Unit {

    override fun invoke(result: PermissionsResult) {
        // NOP
    }
}
