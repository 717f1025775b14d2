package com.dradavia

import com.dradavia.util.TimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmokeTest {
    @Test
    fun resourcesAndAppCodeLoad() {
        assertEquals("Cough Tracker", RuntimeEnvironment.getApplication().getString(R.string.app_name))
        assertEquals("01:05:07", TimeFormatter.format(1, 5, 7))
    }
}
