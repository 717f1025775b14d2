/*
 * Dagger module that generates the injector AndroidInjection.inject uses to fill the push
 * service's fields in onCreate.
 */
package com.dradavia.util.notification.remote

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FirebasePushServiceModule {
    @ContributesAndroidInjector
    fun firebasePushService(): FirebasePushNotificationsService
}
