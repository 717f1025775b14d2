/*
 * Launches MainActivity without signing in or setting any preference, and checks that navigation
 * starts on the welcome destination.
 */
package com.dradavia

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {
    @Test
    fun newUserStartsOnWelcome() {
        val activity = launch().get()
        assertEquals(R.id.welcomeFragment, activity.destination())
    }
}
