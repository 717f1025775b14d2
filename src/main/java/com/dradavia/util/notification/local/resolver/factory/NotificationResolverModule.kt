/*
 * Dagger module that supplies NotificationResolverFactory wherever INotificationResolverFactory is
 * injected.
 */
package com.dradavia.util.notification.local.resolver.factory

import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module
interface NotificationResolverModule {
    @Binds
    @Reusable
    fun bindMedicationResolverFactory(factory: NotificationResolverFactory): INotificationResolverFactory
}
