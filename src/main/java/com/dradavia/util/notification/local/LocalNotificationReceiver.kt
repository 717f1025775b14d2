/*
 * Handles alarm broadcasts by unwrapping the LocalNotification from its nested Bundle. It then
 * injects its own dependencies and passes the notification to a resolver that the injected factory
 * builds for it.
 */
package com.dradavia.util.notification.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.dradavia.App
import com.dradavia.util.notification.local.model.LocalNotification
import com.dradavia.util.notification.local.resolver.factory.INotificationResolverFactory
import javax.inject.Inject

class LocalNotificationReceiver: BroadcastReceiver() {
    @Inject
    lateinit var factory: INotificationResolverFactory

    override fun onReceive(context: Context?, intent: Intent?) {
        // If the intent, bundle or parcel is missing or of the wrong type, the chain yields null
        // and the broadcast is ignored.
        val bundle = intent?.extras?.get(LocalNotificationManager.EXTRA_LOCAL_NOTIFICATION_BUNDLE) as? Bundle

        (bundle?.get(LocalNotificationManager.EXTRA_LOCAL_NOTIFICATION_DATA) as? LocalNotification)?.also { notification ->
            context?.also {
                // Injection must run before factory is read, because a lateinit property throws if
                // it is not yet set. Injection is skipped when applicationContext is not App.
                it.inject()

                Log.d(TAG, notification.toString())
                factory.create(notification).resolve()
            }
        }
    }

    private fun Context.inject() {
        ((applicationContext as? App)?.androidInjector())?.inject(this@LocalNotificationReceiver)
    }

    companion object {
        private const val TAG = "NotificationReceiver"
    }
}
