/*
 * Base for Robolectric tests that run MainActivity against a BackendStandIn. The backend lives in
 * the companion, starts once on first access, and stays up for later tests. Before every test,
 * resetStandIns touches it, clears the Firestore instance and signs out. Subclasses then sign in,
 * launch, and drive the main looper through idle or waitUntil.
 */
package com.dradavia

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.findNavController
import com.dradavia.presentation.main.MainActivity
import com.dradavia.stub.backend.BackendStandIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the job tests share: the backend stand-in on 127.0.0.1, clean stand-in stores, the app's own start. */
abstract class AppTestBase {

    companion object {
        val backend: BackendStandIn by lazy { BackendStandIn().start() }
    }

    @Before
    fun resetStandIns() {
        backend
        FirebaseFirestore.getInstance().clear()
        FirebaseAuth.getInstance().signOut()
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    fun signIn(uid: String = "u1", name: String = "Ann", email: String = "ann@example.com") =
        FirebaseAuth.getInstance().signIn(uid, name, email)

    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        // Without an intent, the manifest's launcher intent is used, as for a start from the home
        // screen. The !! fails if the package declares none.
        val start = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup runs the lifecycle through resumed and visible. The trailing idle drains the work
        // those steps posted.
        return Robolectric.buildActivity(MainActivity::class.java, start).setup().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds (background work posts its results there). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The condition is tested after each idle and before the deadline check, so a condition
        // already true returns at once. The default allows about 500 rounds of 20 ms before check
        // throws.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** The default network reports a validated internet connection, as WorkManager's network constraint needs. */
    fun networkValidated() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        // Registered callbacks are also told directly. toList copies the collection first, so a
        // callback that unregisters meanwhile does not disturb the loop.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    /** A tap at the middle of [view], sent to the window as a finger would: unlike performClick, only a clickable view takes it. */
    fun touch(activity: Activity, view: View) {
        val rect = Rect().also { view.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        val root = activity.window.decorView
        // Both events enter at the decor view, so hit testing picks whatever view lies on top at
        // the centre point. UP follows DOWN by 20 ms.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0))
        idle()
    }

    fun MainActivity.destination(): Int? = findNavController(R.id.fMainActivityNavHost).currentDestination?.id
}
