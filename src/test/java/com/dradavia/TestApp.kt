package com.dradavia

import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer

/**
 * App as Android starts it. Robolectric doesn't run the manifest's content providers, so the start-up entry that
 * the manifest declares for WorkManager is run here, before App.onCreate, as the provider would.
 */
class TestApp : App() {
    override fun onCreate() {
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        super.onCreate()
    }
}
