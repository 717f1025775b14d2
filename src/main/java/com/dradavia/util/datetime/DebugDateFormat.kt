package com.dradavia.util.datetime

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date format of the debug logs, in the device time zone.
 */
val debugSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
