/*
 * Tests "Use weather here" in the new race night editor against the Python server, whose address
 * the test passes in through the system property pitlog.weather.url. Robolectric shadows grant
 * location permission, switch on the network provider and set a location; each test then opens a
 * new night and presses the button. The cases are a filled-in weather result, no known location
 * followed by a stopped server, and a denied permission.
 */
package com.ralvelix.pitlog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** "Use weather here" in the night editor, against the stand-in weather service. */
@RunWith(AndroidJUnit4::class)
class WeatherTest {
    private val server = StandInServer()
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(composeRule)
    private val compose get() = composeRule
    private val app get() = ApplicationProvider.getApplicationContext<RalveLix>()

    /**
     * Cleared after each test so the property does not carry over to later tests in the same JVM.
     */
    @After fun forget() { System.clearProperty("pitlog.weather.url") }

    private fun openNewNight() {
        // Set before the editor opens, so it is in place when the button is pressed.
        System.setProperty("pitlog.weather.url", server.address)
        compose.openHomeWithCar(app)
        compose.onNodeWithText("Start a race night").performClick()
        compose.waitForText("Use weather here")
    }

    private fun phoneIsAt(latitude: Double, longitude: Double) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The location comes from the network provider, which has to be enabled before a fix is
        // simulated.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // The fix carries the current time.
            time = System.currentTimeMillis()
        })
    }

    @Test
    fun withLocationTheAirAndNotesFill() {
        // Only coarse location is granted, and the weather still fills.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        phoneIsAt(34.0, -84.6)
        openNewNight()
        compose.onNodeWithText("Use weather here").performClick()
        compose.waitForText("Partly cloudy. Air 72°F.")
        compose.textField("Air °F").assertExists()
        // The air field shows 72 and the notes show the conditions, matching the status line
        // above.
        compose.onNodeWithText("72").assertExists()
        compose.onNodeWithText("Partly cloudy").assertExists()
    }

    @Test
    fun noLocationOrNoServiceSaySo() {
        // Permission is granted but no location has been simulated yet, so the first press reports
        // an unknown location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openNewNight()
        compose.onNodeWithText("Use weather here").performClick()
        compose.waitForText("The phone doesn't know where it is yet. Turn on location and try again.")
        phoneIsAt(40.2, -84.6)
        // The location is now known but the server is stopped, so the second failure comes from
        // the weather lookup.
        server.after()
        compose.onNodeWithText("Use weather here").performClick()
        compose.waitForText("Couldn't read the weather here. Enter the air temperature by hand.")
    }

    @Test
    fun aDeniedPermissionLeavesTheAirBlank() {
        openNewNight()
        compose.onNodeWithText("Use weather here").performClick()
        // Waits until the press has issued its permission request, so lastRequestedPermission is
        // set.
        compose.waitForIdle()
        val activity = compose.activity
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the request with DENIED for every permission asked, as the system would after a
        // refusal.
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED },
        )
        compose.waitForText("Location is off for this app, so the air temperature stays blank.")
    }
}
