/*
 * Exercises the garage and car settings through MainActivity, reading the results both from the
 * screen and directly from the repository and SyncPreferences. addCar opens the add form, names
 * the car and waits until the form is gone and the name is listed. The tests then check the stored
 * order, the token format, the pending flag and how the selected car id moves when cars are opened
 * and removed. Token sharing is checked by reading the chooser intent that Robolectric records as
 * started.
 */
package com.ralvelix.pitlog

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralvelix.pitlog.data.SyncPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Garage and car settings, through the app as RalveLix and MainActivity join it. */
@RunWith(AndroidJUnit4::class)
class GarageTest {
    /**
     * The rule launches MainActivity before each test and exposes its compose tree.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use reads the application context of the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<RalveLix>()

    /**
     * Assumes the garage is showing its "Add a car" button.
     */
    private fun addCar(name: String) {
        compose.onNodeWithText("Add a car").performClick()
        // The form counts as open once its "Share token" label appears exactly once; typing before
        // that would miss the field.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Share token") == 1 }
        compose.onNodeWithText("Car").performTextReplacement(name)
        compose.onNodeWithText("Save").performClick()
        // Done when the name is listed once and no Save button is left, meaning the form has
        // closed.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount(name) == 1 && compose.onAllNodesWithTextCount("Save") == 0 }
    }

    @Test
    fun addOpenRenameAndRemoveCars() {
        addCar("Bluebird")
        addCar("Redline")
        val cars = runBlocking { app.repository.observeCarsNow() }
        // The cars come back in the order they were added.
        assertEquals(listOf("Bluebird", "Redline"), cars.map { it.carName })
        // Every new car has an eight-digit token and is marked pending.
        assertTrue(cars.all { it.token.matches(Regex("\\d{8}")) && it.pending })
        // The last one added is selected.
        assertEquals(cars[1].id, SyncPreferences(app).selectedCarId)

        // Open a car: selected, Home titled with it; back returns to the garage.
        compose.onNodeWithText("Bluebird").performClick()
        // Home is recognised by its "Start a race night" button.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Start a race night") == 1 }
        compose.onNodeWithText("Bluebird").assertExists()
        // Opening a car from the list makes it the selected one.
        assertEquals(cars[0].id, SyncPreferences(app).selectedCarId)

        // Rename from Home's settings; the title follows.
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Share token") == 1 }
        compose.onNodeWithText("Car").performTextReplacement("Bluebird II")
        compose.onNodeWithText("Save").performClick()
        // The new name appearing once shows that Home's title has followed the rename.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Bluebird II") == 1 }
        compose.onNodeWithText("Start a race night").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        // Back lands on the garage list, where the other car is visible.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Redline") == 1 }

        // Remove the selected car: it leaves the list and the selection moves to the other.
        compose.onNodeWithContentDescription("Remove Bluebird II").performClick()
        // The icon only opens a confirmation; this click on "Remove" confirms it.
        compose.onNodeWithText("Remove").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Bluebird II") == 0 }
        compose.onNodeWithText("Redline").assertExists()
        // With Bluebird II gone, the selection falls back to Redline, which is cars[1].
        assertEquals(cars[1].id, SyncPreferences(app).selectedCarId)
    }

    @Test
    fun carSettingsShareTheTokenAndRemoveTheCar() {
        addCar("Bluebird")
        // single() also asserts that exactly one car exists.
        val token = runBlocking { app.repository.observeCarsNow() }.single().token
        compose.onNodeWithContentDescription("Car settings for Bluebird").performClick()
        // The settings screen shows the token text itself.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount(token) == 1 }
        compose.onNodeWithText("Share token").performClick()
        // Robolectric records the chooser; the send intent is wrapped inside it under
        // EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(token, shared.getStringExtra(Intent.EXTRA_TEXT))

        // The button may be below the fold, so the test scrolls to it before clicking.
        compose.onNodeWithText("Remove this car").performScrollTo().performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("No cars yet") == 1 }
        // Zero stands for no selected car once the only car is removed.
        assertEquals(0L, SyncPreferences(app).selectedCarId)
    }
}
