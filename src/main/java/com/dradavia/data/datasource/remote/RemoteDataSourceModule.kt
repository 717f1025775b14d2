package com.dradavia.data.datasource.remote

import com.dradavia.data.datasource.remote.remote.annotations.AnnotationRemoteDataSource
import com.dradavia.data.datasource.remote.remote.annotations.IAnnotationsRemoteDataSource
import com.dradavia.data.datasource.remote.remote.audio.AudioRemoteDataSource
import com.dradavia.data.datasource.remote.remote.audio.IAudioRemoteDataSource
import com.dradavia.data.datasource.remote.remote.auth.AuthenticationDataSource
import com.dradavia.data.datasource.remote.remote.auth.IAuthenticationDataSource
import com.dradavia.data.datasource.remote.remote.config.cohort.CohortRemoteConfigDataSource
import com.dradavia.data.datasource.remote.remote.config.cohort.ICohortRemoteConfigDataSource
import com.dradavia.data.datasource.remote.remote.config.general.GeneralConfigRemoteDataSource
import com.dradavia.data.datasource.remote.remote.config.general.IConfigRemoteDataSource
import com.dradavia.data.datasource.remote.remote.cough.AnalyticsDataRemoteDataSource
import com.dradavia.data.datasource.remote.remote.cough.IAnalyticsDataRemoteDataSource
import com.dradavia.data.datasource.remote.remote.notifications.INotificationConfigsRemoteDataSource
import com.dradavia.data.datasource.remote.remote.notifications.NotificationConfigsRemoteDataSource
import com.dradavia.data.datasource.remote.remote.user.IUserRemoteDataSource
import com.dradavia.data.datasource.remote.remote.user.UserRemoteDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

/**
 * RemoteDataSourceModule
 */
@Module
interface RemoteDataSourceModule {

    /**
     * Binds [AnalyticsDataRemoteDataSource] to [IAnalyticsDataRemoteDataSource].
     *
     * @param source [AnalyticsDataRemoteDataSource]
     * @return [IAnalyticsDataRemoteDataSource]
     */
    @Binds
    @Singleton
    fun analyticsDataRemoteDataSource(
        source: AnalyticsDataRemoteDataSource
    ): IAnalyticsDataRemoteDataSource

    /**
     * Binds [AnnotationRemoteDataSource] to [IAnnotationsRemoteDataSource].
     *
     * @param source [AnnotationRemoteDataSource]
     * @return [IAnnotationsRemoteDataSource]
     */
    @Binds
    @Singleton
    fun annotationsSettingsRemoteDataSource(
        source: AnnotationRemoteDataSource
    ): IAnnotationsRemoteDataSource

    /**
     * Binds [AuthenticationDataSource] to [IAuthenticationDataSource].
     *
     * @param source [AuthenticationDataSource]
     * @return [IAuthenticationDataSource]
     */
    @Binds
    @Singleton
    fun authenticationDataSource(
        source: AuthenticationDataSource
    ): IAuthenticationDataSource

    /**
     * Binds [AudioRemoteDataSource] to [IAudioRemoteDataSource].
     *
     * @param source [AudioRemoteDataSource]
     * @return [IAudioRemoteDataSource]
     */
    @Binds
    @Singleton
    fun bindAudioRemoteDataSource(
        source: AudioRemoteDataSource
    ): IAudioRemoteDataSource

    /**
     * Binds [NotificationConfigsRemoteDataSource] to [INotificationConfigsRemoteDataSource].
     *
     * @param source [NotificationConfigsRemoteDataSource]
     * @return [INotificationConfigsRemoteDataSource]
     */
    @Binds
    @Singleton
    fun notificationConfigsRemoteDataSource(
        source: NotificationConfigsRemoteDataSource
    ): INotificationConfigsRemoteDataSource

    /**
     * Binds [GeneralConfigRemoteDataSource] to [IConfigRemoteDataSource].
     *
     * @param source [GeneralConfigRemoteDataSource]
     * @return [IConfigRemoteDataSource]
     */
    @Binds
    fun generalConfigRemoteDataSource(
        source: GeneralConfigRemoteDataSource
    ): IConfigRemoteDataSource

    /**
     * Binds [CohortRemoteConfigDataSource] to [ICohortRemoteConfigDataSource].
     *
     * @param source [CohortRemoteConfigDataSource]
     * @return [ICohortRemoteConfigDataSource]
     */
    @Binds
    fun cohortConfigRemoteDataSource(
        source: CohortRemoteConfigDataSource
    ): ICohortRemoteConfigDataSource

    /**
     * Binds [UserRemoteDataSource] to [IUserRemoteDataSource].
     *
     * @param source [UserRemoteDataSource]
     * @return [IUserRemoteDataSource]
     */
    @Binds
    @Singleton
    fun bindUserRemoteDataSource(
        source: UserRemoteDataSource
    ): IUserRemoteDataSource
}
