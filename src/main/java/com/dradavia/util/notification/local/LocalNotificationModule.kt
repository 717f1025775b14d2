/*
 * Binds LocalNotificationManager as the injected ILocalNotificationManager, reusable across
 * injections.
 */
package com.dradavia.util.notification.local

import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module
interface LocalNotificationModule {
    @Binds
    @Reusable
    fun bindLocalNotificationManager(manager: LocalNotificationManager): ILocalNotificationManager
}
