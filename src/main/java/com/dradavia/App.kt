/*
 * Application entry point: the base class runs injection during super.onCreate, and only then are
 * analytics, logging, the Branch instance and the remote-config update worker started, in that
 * order.
 */
package com.dradavia

import com.dradavia.di.DaggerAppComponent
import com.dradavia.util.analytics.AnalyticsProvider
import com.dradavia.util.logger.Logger
import com.dradavia.util.work.remoteconfig.RemoteConfigUpdateWorker

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import io.branch.referral.Branch

open class App : DaggerApplication() {

    override fun onCreate() {
        super.onCreate()
        AnalyticsProvider.FirebaseProvider.init(this)
        Logger.instance.init(this)
        Branch.getAutoInstance(this)
        RemoteConfigUpdateWorker.start(this)
    }

    /**
     * DaggerApplication calls this during its own onCreate, so the component is built before the
     * start-up calls below run.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.factory().create(this)
}
