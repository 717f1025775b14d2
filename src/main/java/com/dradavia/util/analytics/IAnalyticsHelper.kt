/*
 * Analytics contract used for injection. The Bundle overload remains only for the legacy enum, and
 * its attrs parameter defaults to null so callers may pass just the event.
 */
package com.dradavia.util.analytics

import android.os.Bundle
import kotlin.ReplaceWith

interface IAnalyticsHelper {
    fun setUserId(userId: String)
    fun setDeviceId(deviceId: String)
    fun logEvent(event: AnalyticEvent)

    @Deprecated(
        "This method should not be used because of problems with scalability to use other" +
                " analytic providers",
        replaceWith = ReplaceWith("this.logEvent(AnalyticEvent.)")
    )
    fun logEvent(
        event: AnalyticsHelper.Event,
        attrs: Bundle? = null
    )
}
