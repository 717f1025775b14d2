/*
 * The three outcomes doOnPermission reports: granted, denied, or canceled for any other result.
 */
package com.dradavia.util.extension

sealed class PermissionsResult {
    object Granted : PermissionsResult()
    object Denied : PermissionsResult()
    object Canceled : PermissionsResult()
}
