/*
 * Drives the setup guide's search and quick cases, and the CSV export, through MainActivity. The
 * tall-screen qualifier keeps the long lists laid out so their items can be found. sharedCsv pulls
 * the next started chooser, unwraps its send intent and reads the shared file through the content
 * resolver. The export test seeds nights and runs straight into the repository, then checks the
 * file name, the row order, the column values and the CSV quoting.
 */
package com.ralvelix.pitlog

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The setup guide and the CSV export, through the app. */
@Config(qualifiers = "w400dp-h3000dp")
@RunWith(AndroidJUnit4::class)
class GuideExportTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<RalveLix>()

    /**
     * Runs before each test, ahead of the exports that share a file through the FileProvider.
     */
    @org.junit.Before fun freshPaths() = forgetFileProviderPaths()

    @Test
    fun searchAndQuickCasesNarrowTheBook() {
        // openHomeWithCar gives a car so that Home and its Guide action can be reached.
        compose.openHomeWithCar(app)
        compose.onNodeWithContentDescription("Guide").performClick()
        compose.waitForText("Search the book")
        compose.onNodeWithText("Read the toe").assertExists()

        // Input mixing cases narrows the list: "Read the toe" is hidden while "Bump" stays.
        compose.onNodeWithText("Search the book").performTextInput("TOE camber")
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Read the toe") == 0 }
        compose.onNodeWithText("Bump").assertExists()
        compose.onNodeWithText("Search the book").performTextReplacement("zzzz")
        // A query that matches nothing shows this message in place of the list.
        compose.waitForText("Nothing in the book matches that.")
        // Clear brings back the full list and removes the no-match message.
        compose.onNodeWithContentDescription("Clear").performClick()
        compose.waitForText("Read the toe")
        compose.onNodeWithText("Bump").assertExists()
        assertEquals(0, compose.onAllNodesWithTextCount("Nothing in the book matches that."))

        // The "Tight entry" quick case keeps the entries for tight on entry and hides the loose
        // ones.
        compose.onNodeWithText("Tight entry").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Read the toe") == 0 }
        assertTrue(compose.onAllNodesWithTextCount("Entry, tight") > 0)
        assertEquals(0, compose.onAllNodesWithTextCount("Exit, loose"))
        assertEquals(0, compose.onAllNodesWithTextCount("Entry, loose"))
    }

    /**
     * Returns the subject, used as the file name, together with the CSV text. The authority check
     * confirms that the stream URI comes from the app's FileProvider.
     */
    private fun sharedCsv(): Pair<String, String> {
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.ralvelix.pitlog.fileprovider", uri.authority)
        val text = app.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }
        return send.getStringExtra(Intent.EXTRA_SUBJECT)!! to text
    }

    @Test
    fun exportAllRunsAndOneNight() {
        val carId = compose.openHomeWithCar(app, "Bluebird")
        compose.onNodeWithContentDescription("Export").performClick()
        // With no runs saved, export shows a message and starts no chooser.
        compose.waitForText("No runs to export yet")

        // Dates are built relative to today, so the night file name below can be predicted.
        val today = LocalDate.now()
        runBlocking {
            // Eldora is yesterday, with Heat at recordedAt 2000 and Practice at 1000.
            val eldora = app.repository.saveNight(RaceNight(dateEpochDay = today.toEpochDay() - 1, trackName = "Eldora", carId = carId))
            app.repository.saveRun(RunLog(nightId = eldora, session = "Heat", recordedAt = 2000, notes = "loose, \"very\""))
            app.repository.saveRun(RunLog(nightId = eldora, session = "Practice", recordedAt = 1000))
            val dixie = app.repository.saveNight(RaceNight(dateEpochDay = today.toEpochDay(), trackName = "Dixie Speedway", carId = carId))
            // Dixie is today, with one Feature run.
            app.repository.saveRun(RunLog(nightId = dixie, session = "Feature", coldLf = 12.0, hotLf = 14.5))
        }
        // Waiting for Home to show tonight's night makes sure the seeded data has reached the
        // screen before exporting.
        compose.waitForText("Log a run at Dixie Speedway")
        compose.onNodeWithContentDescription("Export").performClick()
        val (name, csv) = sharedCsv()
        assertEquals("pitlog-all.csv", name)
        // trimEnd drops the final newline, leaving the header plus three run rows.
        val rows = csv.trimEnd().lines()
        assertEquals(4, rows.size)
        assertTrue(rows[0].startsWith("car,class,discipline,date,track,"))
        // Column 4 is the track: nights come newest first, so Dixie comes before Eldora.
        assertEquals(listOf("Dixie Speedway", "Eldora", "Eldora"), rows.drop(1).map { it.split(",")[4] })
        // Column 18 is the session: inside Eldora, Practice (1000) comes before Heat (2000), so
        // runs within a night are ordered oldest first.
        assertEquals(listOf("Feature", "Practice", "Heat"), rows.drop(1).map { it.split(",")[18] })
        // The Heat row's note holds a comma and quotes, so it is wrapped in quotes and each inner
        // quote is doubled, as CSV requires.
        assertTrue(rows[3].contains(",\"loose, \"\"very\"\"\","))

        compose.onNodeWithText("Dixie Speedway").performClick()
        compose.waitForText("Log a run")
        compose.onNodeWithContentDescription("Export this night").performClick()
        val (nightName, nightCsv) = sharedCsv()
        // The night file name is the track in lower case with hyphens, plus the ISO date, e.g.
        // "pitlog-dixie-speedway-" followed by today.
        assertEquals("pitlog-dixie-speedway-$today.csv", nightName)
        // The header plus Dixie's single run.
        assertEquals(2, nightCsv.trimEnd().lines().size)
    }
}
