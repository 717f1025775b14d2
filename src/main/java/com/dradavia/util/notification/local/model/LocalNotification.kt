/*
 * A parcelable base holding a notification's alarm id and trigger time.
 */
package com.dradavia.util.notification.local.model

import android.os.Parcelable

abstract class LocalNotification(val id: Int, open val time: Long): Parcelable
