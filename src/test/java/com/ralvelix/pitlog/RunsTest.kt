/*
 * Covers logging, viewing, editing and deleting runs through MainActivity. openTonight seeds a car
 * and tonight's Dixie night, with any given runs, and opens the run form from Home. The main test
 * types in four corners of pressures and heat, then checks the derived builds, averages and
 * spreads on the run detail. It then checks that an unchanged edit leaves the stored row the same
 * except for updatedAt, and that deletion leaves a tombstone. The other tests cover the empty-run
 * and implausible-value checks, and prefilling a new run from the last one.
 */
package com.ralvelix.pitlog

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.data.RunLog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

/** Logging, editing, viewing and deleting runs, through the app. */
@RunWith(AndroidJUnit4::class)
class RunsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<RalveLix>()
    private val dao get() = app.repository.dao

    /** A car and tonight's race night at Dixie, opened from Home. */
    private fun openTonight(runs: List<RunLog> = emptyList()): Long {
        val carId = compose.openHomeWithCar(app, "Bluebird")
        val nightId = runBlocking {
            val id = app.repository.saveNight(RaceNight(dateEpochDay = LocalDate.now().toEpochDay(), trackName = "Dixie", carId = carId))
            // Each given run is copied onto the new night's id, so callers can pass any nightId,
            // e.g. 0.
            runs.forEach { app.repository.saveRun(it.copy(nightId = id)) }
            id
        }
        compose.waitForText("Log a run at Dixie")
        // The Home button opens the form for a new run on tonight's night.
        compose.onNodeWithText("Log a run at Dixie").performClick()
        compose.waitForText("Save run")
        return nightId
    }

    @Test
    fun logARunSeeItEditItAndDeleteIt() {
        val nightId = openTonight()
        // Picks the Heat session chip.
        compose.field("Heat", 0).tap()
        compose.onNodeWithText("Laps").performTextInput("12")
        compose.onNodeWithText("Stagger").performTextInput("1 1/2")
        // Field index follows LF, RF, LR, RR. The builds are LF 14−12 = +2.0, RF 16.5−13 = +3.5,
        // LR 13−11 = +2.0 and RR 15−12.5 = +2.5, so RF has the biggest build.
        listOf("12", "13", "11", "12.5").forEachIndexed { i, v -> compose.field("Cold", i).performTextInput(v) }
        listOf("14", "16.5", "13", "15").forEachIndexed { i, v -> compose.field("Hot", i).performTextInput(v) }
        for (i in 0..3) {
            // Corner i gets 180+i, 185+i and 190+i. For RR (i = 3) that is 183, 188 and 193,
            // giving average 188 and spread +10, and it is also the hottest corner.
            compose.field("Inside", i).performTextInput("${180 + i}")
            compose.field("Middle", i).performTextInput("${185 + i}")
            compose.field("Outside", i).performTextInput("${190 + i}")
        }
        compose.onNodeWithText("Tight").tap()
        compose.onNodeWithText("Entry").tap()
        compose.onNodeWithText("Save run").performClick()

        compose.waitForText("Biggest build RF +3.5 psi")
        // "Tight on entry" is shown twice on the detail screen.
        assertEquals(2, compose.onAllNodesWithTextCount("Tight on entry"))
        compose.onNodeWithText("12 laps · Stagger 1 1/2 in").assertExists()
        compose.onNodeWithText("LF  cold 12.0  hot 14.0  build +2.0").assertExists()
                compose.onNodeWithText("RR  average 188°F  spread +10°F").assertExists()
        compose.onNodeWithText("Hottest Right rear, 188°F").assertExists()
        // A snapshot of the stored run, for comparison after the edit.
        val saved = runBlocking { dao.latestRun(nightId)!! }

        // Edit: every value reloads; saving unchanged keeps them and the run's time.
        compose.onNodeWithContentDescription("Edit run").performClick()
        // The edit form is ready once the last cold pressure, 12.5, has been reloaded.
        compose.waitForText("12.5")
        compose.onNodeWithText("16.5").assertExists()
        compose.onNodeWithText("1 1/2").assertExists()
        compose.onNodeWithText("Save run").performClick()
        compose.waitForText("Biggest build RF +3.5 psi")
        val edited = runBlocking { dao.getRun(saved.id)!! }
        // Only updatedAt may change; recordedAt and every reading stay as they were.
        assertEquals(saved.copy(updatedAt = edited.updatedAt), edited)

        // Delete: the detail closes back to Home, where the night has no runs left.
        compose.onNodeWithContentDescription("Delete run").performClick()
        compose.onNodeWithText("Delete").performClick()
        // The detail closes to Home, which now shows no runs for tonight.
        compose.waitForText("No runs yet")
        compose.onNodeWithText("Log a run at Dixie").assertExists()
        // The run row stays, marked deleted.
        runBlocking { assertTrue(dao.runById(saved.id)!!.deleted) }
    }

    @Test
    fun emptyAndImplausibleRunsAreStopped() {
        val nightId = openTonight()
        // A run with nothing entered is refused with a message.
        compose.onNodeWithText("Save run").performClick()
        compose.waitForText("Enter a pressure, a temp, the laps, or a note.")
        compose.field("Cold", 0).performTextInput("90")
        compose.onNodeWithText("Save run").performClick()
        // An implausible value, here 90 psi cold, asks for confirmation before saving.
        compose.waitForText("Save this reading?")
        compose.onNodeWithText("LF cold pressure 90.0 psi looks off").assertExists()
        // "Check it" goes back to the form, and nothing has been stored yet.
        compose.onNodeWithText("Check it").performClick()
        compose.onNodeWithText("Save run").assertExists()
        runBlocking { assertEquals(null, dao.latestRun(nightId)) }
        compose.onNodeWithText("Save run").performClick()
        // "Save anyway" stores the value unchanged, and the detail screen opens.
        compose.onNodeWithText("Save anyway").performClick()
        compose.waitForText("Pressures")
        runBlocking { assertEquals(90.0, dao.latestRun(nightId)!!.coldLf!!, 0.0) }
    }

    @Test
    fun newRunTakesTheSessionAndColdPressuresOfTheLastRun() {
        // The seeded run has cold LF and RF plus a hot LF, so the test can tell whether hot values
        // get copied.
        openTonight(listOf(RunLog(nightId = 0, session = "Qualifying", coldLf = 12.0, coldRf = 14.5, hotLf = 15.0, recordedAt = 1000)))
        compose.onNodeWithText("Last run · Qualifying", substring = true).assertExists()
        // Copies the last run's cold pressures into the form, e.g. RF 14.5.
        compose.onNodeWithText("Use these as this run's cold pressures").tap()
        compose.onNodeWithText("14.5").assertExists()
        compose.onNodeWithText("Save run").performClick()
        compose.waitForText("Pressures")
        // Cold LF carries over but hot stays empty, so only cold pressures are copied.
        compose.onNodeWithText("LF  cold 12.0  hot ", substring = true).assertExists()
        // The new run also takes the last run's session, Qualifying.
        compose.onNodeWithText("Qualifying · ", substring = true).assertExists()
    }
}
