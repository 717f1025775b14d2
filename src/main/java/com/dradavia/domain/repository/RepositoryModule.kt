/*
 * Dagger module that binds each repository interface to its data-layer implementation, so
 * injecting the interface type supplies the matching class. Every binding is annotated @Singleton,
 * so within the owning component one instance of each implementation is shared by all consumers.
 */
package com.dradavia.domain.repository

import com.dradavia.data.repository.analytics.AnalyticsDataRepository
import com.dradavia.data.repository.annotations.AnnotationsRepository
import com.dradavia.data.repository.audio.AudioRepository
import com.dradavia.data.repository.config.RemoteConfigRepository
import com.dradavia.data.repository.notifications.NotificationsRepository
import com.dradavia.data.repository.user.UserRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Module with Repositories injection binders.
 */
@Module
interface RepositoryModule {

    @Singleton
    @Binds
    fun bindUserRepository(
        repo: UserRepository
    ): IUserRepository

    @Singleton
    @Binds
    fun bindAudioRepository(
        repo: AudioRepository
    ): IAudioRepository

    @Singleton
    @Binds
    fun bindRemoteConfigRepository(
        repo: RemoteConfigRepository
    ): IRemoteConfigRepository

    @Singleton
    @Binds
    fun bindNotificationsRepository(
        repo: NotificationsRepository
    ): INotificationsRepository

    @Singleton
    @Binds
    fun bindAnnotationRepository(
        repo: AnnotationsRepository
    ): IAnnotationsRepository

    @Singleton
    @Binds
    fun bindAnalyticsDataRepository(
        repo: AnalyticsDataRepository
    ): IAnalyticsDataRepository

}
