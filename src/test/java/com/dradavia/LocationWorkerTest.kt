/*
 * Checks that the location upload worker turns the device's last fix into an H3 cell and stores it
 * in location_data. The stored cell must use the resolution fetched from Remote Config and carry
 * that cell's centre. The test signs in, validates the network, sets the config and the
 * fine-location permission, and simulates a fix. It then starts the worker and polls Firestore.
 */
package com.dradavia

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.dradavia.util.work.location.LocationUploadWorker
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.uber.h3core.H3Core
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 37 alone: WorkManager stays bound to the first test's App in a JVM, so this class runs first in its own. */
@RunWith(RobolectricTestRunner::class)
class LocationWorkerTest : AppTestBase() {

    // 37: the worker uploads the last location as an H3 cell at the configured resolution to location_data
    @Test
    fun locationWorkerUploadsH3CellAtConfiguredResolution() {
        signIn()
        networkValidated()
        // Resolution 9 is not the built-in default of 7, so the assertions below can tell a
        // fetched value apart from the default.
        FirebaseRemoteConfig.getInstance().apply { setFetchedValues(mapOf("h3_zoom_level" to 9, "location_data_enabled" to true)); activate() }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.5200; longitude = 13.4050; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(here)

        LocationUploadWorker.start(app)

        val locations = FirebaseFirestore.getInstance().collection("location_data")
        // The test polls for up to 20 000 ms until a document appears. single() below then fails
        // if the worker wrote more than one.
        waitUntil(20_000) { !locations.get().result.isEmpty }
        val stored = locations.get().result.documents.single()
        val h3 = H3Core.newSystemInstance()
        // The expected cell comes from the same coordinates and resolution, so no cell address is
        // written into the test.
        val cell = h3.geoToH3Address(52.5200, 13.4050, 9)
        assertEquals(cell, stored.getString("location"))
        assertEquals(9L, stored.getLong("resolution"))
        assertEquals("u1", stored.getString("uid"))
        assertEquals(false, stored.getBoolean("mic_enabled"))
        // The stored centre is compared with the cell's centre, not the raw fix, to within 1e-9
        // degrees.
        val centre = h3.h3ToGeo(cell)
        val storedCentre = stored["location_center"] as GeoPoint
        assertEquals(centre.lat, storedCentre.latitude, 1e-9)
        assertEquals(centre.lng, storedCentre.longitude, 1e-9)
    }
}
