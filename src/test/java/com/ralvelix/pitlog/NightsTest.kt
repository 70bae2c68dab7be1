/*
 * Covers race nights through MainActivity: starting one, logging and editing its car setup, Home's
 * list and deleting. startNight first saves with no track to check that the track is required,
 * then fills in the track and air temperature. Most checks read the screen and then the DAO, to
 * show that typed fractions and signs are stored as decimals and that edits keep the other fields.
 * Seeded nights and runs go straight into the repository and are then checked on Home. Deleting is
 * checked through tombstone flags on rows that stay in the DAO.
 */
package com.ralvelix.pitlog

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.data.RunLog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.ralvelix.pitlog.ui.formatLongDate
import java.time.LocalDate

/** Race nights, Home and the night's setup, through the app. */
@RunWith(AndroidJUnit4::class)
class NightsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<RalveLix>()
    /**
     * A getter, so each use reaches the DAO of the current application.
     */
    private val dao get() = app.repository.dao

    /**
     * Assumes Home for a car is showing.
     */
    private fun startNight(track: String) {
        compose.onNodeWithText("Start a race night").performClick()
        compose.waitForText("Save race night")
        // Saving with the track still empty must show "Enter the track" before anything is stored.
        compose.onNodeWithText("Save race night").performClick()
        compose.waitForText("Enter the track")
        compose.onNodeWithText("Track").performTextInput(track)
        compose.onNodeWithText("Air °F").performTextInput("72")
        compose.onNodeWithText("Save race night").performClick()
        // "Log car setup" appears once the new night's screen is open.
        compose.waitForText("Log car setup")
    }

    @Test
    fun startANightSetItsSetupAndEditIt() {
        val carId = compose.openHomeWithCar(app, "Bluebird")
        startNight("Dixie")
        compose.onNodeWithText("Air 72°F").assertExists()
        // first() takes the current list, and single() asserts that only this night exists.
        val night = runBlocking { dao.observeNightsWithRuns(carId).first() }.single().night
        assertEquals(LocalDate.now().toEpochDay(), night.dateEpochDay)
        // The night keeps the car's name as well as its id.
        assertEquals("Bluebird", night.carName)

        // The night's setup: fractions and signed values.
        compose.onNodeWithText("Log car setup").performClick()
        compose.waitForText("Save setup")
        compose.onNodeWithText("Cross %").performTextInput("52.5")
        // Blocks accept fractions and mixed numbers, e.g. "1 1/2" and "3/4".
        compose.field("LR", 1).performTextInput("1 1/2")
        compose.field("RR", 1).performTextInput("3/4")
        compose.field("LF", 1).performScrollTo().performTextInput("1.5")
        // "Make negative" flips the camber just typed, so 1.5 is saved as -1.5.
        compose.field("Make negative", 0).performScrollTo().performClick()
        compose.onNodeWithText("Save setup").performClick()
        compose.waitForText("Edit car setup")
        // The summary shows blocks back as fractions and camber with its sign.
        compose.onNodeWithText("Blocks  LR 1 1/2 in  RR 3/4 in").assertExists()
        compose.onNodeWithText("Camber  LF -1.5°").assertExists()
        compose.onNodeWithText("Cross  52.5%").assertExists()
        compose.onNodeWithText("From this setup").assertExists()

        // Reopen: the values come back as typed; saving unchanged keeps them.
        compose.onNodeWithText("Edit car setup").tap()
        compose.waitForText("Save setup")
        // Reopening shows the text as typed, "1 1/2" rather than 1.5.
        compose.onNodeWithText("1 1/2").assertExists()
        compose.onNodeWithText("3/4").assertExists()
        compose.onNodeWithText("-1.5").assertExists()
        compose.onNodeWithText("Save setup").performClick()
        compose.waitForText("Edit car setup")

        // Edit the night: fields reload, the setup stays.
        compose.onNodeWithContentDescription("Edit night").performClick()
        // Editing the night reloads its fields, the track and the air temperature.
        compose.waitForText("Dixie")
        compose.onNodeWithText("72").assertExists()
        compose.onNodeWithText("Air °F").performTextReplacement("65")
        compose.onNodeWithText("Save race night").performClick()
        compose.waitForText("Air 65°F")
        // The saved row shows the conversions: 1 1/2 becomes 1.5 and 3/4 becomes 0.75. The setup
        // also outlasts the night edit, which only changed the air temperature to 65.
        val saved = runBlocking { dao.getNight(night.id)!! }
        assertEquals(1.5, saved.blockLr!!, 0.0)
        assertEquals(0.75, saved.blockRr!!, 0.0)
        assertEquals(-1.5, saved.camberLf!!, 0.0)
        assertEquals(52.5, saved.crossPercent!!, 0.0)
        assertEquals(65, saved.airTempF)
    }

    @Test
    fun homeListsNightsNewestFirstWithTheirLatestRunAndTonightsButton() {
        val carId = compose.openHomeWithCar(app, "Bluebird")
        val today = LocalDate.now().toEpochDay()
        runBlocking {
            // The old night is seven days back and gets three runs, one of which is then deleted.
            val old = app.repository.saveNight(RaceNight(dateEpochDay = today - 7, trackName = "Eldora", carId = carId))
            app.repository.saveRun(RunLog(nightId = old, session = "Heat", hotLf = 30.0, hotRf = 32.5, handling = "Tight", handlingWhere = "Entry", recordedAt = 1))
            app.repository.saveRun(RunLog(nightId = old, session = "Practice", recordedAt = 0))
            val gone = app.repository.saveRun(RunLog(nightId = old, session = "Feature", recordedAt = 2))
            // A deleted run is neither counted nor shown, which is why Home says "2 runs".
            app.repository.deleteRun(gone)
            app.repository.saveNight(RaceNight(dateEpochDay = today, trackName = "Dixie", carId = carId))
        }
        compose.waitForText("Log a run at Dixie")
        compose.onNodeWithText("2 runs").assertExists()
        // Feature had the highest recordedAt but is deleted, so the latest run shown is Heat (1),
        // with its handling and its hot pressures.
        compose.onNodeWithText("Heat", substring = true).assertExists()
        compose.onNodeWithText("Tight on entry").assertExists()
        // Missing LR and RR hot values leave blank slots, so the columns stay at fixed places.
        compose.onNodeWithText("Hot  LF 30.0   RF 32.5   LR    RR ").assertExists()
        // screenTexts gives the on-screen order, and Dixie (today) comes before Eldora (a week
        // ago).
        val titles = compose.screenTexts().filter { it == "Dixie" || it == "Eldora" }
        assertEquals(listOf("Dixie", "Eldora"), titles)
        // A new night: the date picker keeps the date it confirms, and this car's earlier tracks
        // are offered, newest first.
        compose.onNodeWithContentDescription("New race night").performClick()
        compose.waitForText("Save race night")
        compose.onNodeWithText("Date").performClick()
        compose.waitForText("OK")
        // Confirming the picker without a change keeps today's date in the form.
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText(formatLongDate(today)).assertExists()
        compose.onNodeWithContentDescription("Saved tracks").performClick()
        compose.waitForText("Eldora")
        // The saved tracks come newest first, matching the nights' order.
        assertEquals(listOf("Dixie", "Eldora"), compose.screenTexts().filter { it == "Dixie" || it == "Eldora" })
        compose.onNodeWithText("Eldora").performClick()
        compose.onNodeWithText("Save race night").performClick()
        compose.waitForText("Log car setup")
        // Picking a saved track and saving makes a second Eldora night.
        assertEquals(2, runBlocking { dao.observeNightsWithRuns(carId).first() }.count { it.night.trackName == "Eldora" })
    }

    @Test
    fun deletingANightTombstonesItAndItsRuns() {
        val carId = compose.openHomeWithCar(app)
        val nightId = runBlocking {
            // A fixed past epoch day, so this night is not tonight.
            val id = app.repository.saveNight(RaceNight(dateEpochDay = 20000, trackName = "Eldora", carId = carId))
            app.repository.saveRun(RunLog(nightId = id, session = "Heat"))
            id
        }
        compose.waitForText("Eldora")
        compose.onNodeWithText("Eldora").performClick()
        compose.waitForText("Log a run")
        compose.onNodeWithContentDescription("Delete night").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitForText("No race nights yet")
        runBlocking {
            // Deleting keeps the rows but marks them deleted and pending, both for the night and
            // for each of its runs.
            assertTrue(dao.nightById(nightId)!!.let { it.deleted && it.pending })
            assertTrue(dao.runsForNight(nightId).all { it.deleted && it.pending })
        }
    }
}
