/*
 * Binds NotificationsSettingsViewModel into Dagger's multibound ViewModel map under its own class
 * key, so it can be looked up there and built through its injected constructor.
 */
package com.dradavia.presentation.main.fragments.settings.notification.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface NotificationsSettingsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(NotificationsSettingsViewModel::class)
    fun bindNotificationSettingsViewModel(model : NotificationsSettingsViewModel) : ViewModel
}
