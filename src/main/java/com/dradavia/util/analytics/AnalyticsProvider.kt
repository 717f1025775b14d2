/*
 * Wraps the Firebase and Amplitude SDKs as singleton objects behind shared identity and event
 * calls. Both clients are created lazily on first use. Firebase needs init to have stored a
 * context beforehand. Amplitude takes its starting user id from the signed-in Firebase user.
 */
package com.dradavia.util.analytics

import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.dradavia.util.extension.toBundle
import org.json.JSONObject

sealed class AnalyticsProvider {

    abstract fun setUserId(userId: String)
    abstract fun setDeviceId(deviceId: String)
    abstract fun logEvent(event: AnalyticEvent)

    object FirebaseProvider : AnalyticsProvider() {

        private lateinit var context: Context

        // Built once, on first access. The check throws unless init ran first, and later init
        // calls do not change a client that already exists.
        private val firebaseAnalytics: FirebaseAnalytics by lazy {
            if (!::context.isInitialized) {
                throw IllegalStateException(
                    "Analytic is not initialized, you should initialize it" +
                        " in your Application class onCreate method")
            }
            FirebaseAnalytics.getInstance(context)
        }

        internal fun init(context: Context) {
            // Stores the application context rather than the one passed in, so this singleton does
            // not hold on to an activity.
            this.context = context.applicationContext
        }

        override fun setUserId(userId: String) {
            firebaseAnalytics.setUserId(userId)
        }

        override fun setDeviceId(deviceId: String) {
            //There is no such method for FirebaseAnalytics
        }

        override fun logEvent(event: AnalyticEvent) {
            firebaseAnalytics.logEvent(
                event.eventName,
                event.paramsMap?.toBundle()
            )
        }
    }

    object AmplitudeProvider : AnalyticsProvider() {

        /**
         * At creation, the user id is the current Firebase uid, or null when nobody is signed in.
         */
        private val amplitudeClient: AmplitudeClient by lazy {
            Amplitude.getInstance().apply {
                val user = FirebaseAuth.getInstance().currentUser
                setUserId(user?.uid)
            }
        }

        override fun setUserId(userId: String) {
            amplitudeClient.setUserId(userId, true)
        }

        override fun setDeviceId(deviceId: String) {
           amplitudeClient.setDeviceId(deviceId)
        }

        /**
         * A null or empty parameter map is sent as null properties, not as an empty JSON object.
         */
        override fun logEvent(event: AnalyticEvent) {
            return amplitudeClient.logEvent(
                event.eventName,
                event.paramsMap?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
            )
        }

    }
}
