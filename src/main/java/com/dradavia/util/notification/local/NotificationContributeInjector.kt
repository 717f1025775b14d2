/*
 * Registers LocalNotificationReceiver with Dagger Android so that it can be member-injected.
 */
package com.dradavia.util.notification.local

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface NotificationContributeInjector {
    @ContributesAndroidInjector
    fun localNotificationReceiver(): LocalNotificationReceiver
}
