/*
 * Adds PendingIntent mutability flags to a given flag set, but only on API levels where that flag
 * exists. Older releases get the flags back unchanged.
 */
package com.dradavia.util.extension

import android.app.PendingIntent
import android.os.Build

fun addFlagWithImmutable(flag: Int = 0): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flag.or(PendingIntent.FLAG_IMMUTABLE)
    else flag

fun addFlagWithMutable(flag: Int = 0): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flag.or(PendingIntent.FLAG_MUTABLE)
    else flag
