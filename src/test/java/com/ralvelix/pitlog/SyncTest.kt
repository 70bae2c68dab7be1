/*
 * Drives the app's screens under Robolectric against the Python server, with an OtherPhone (its
 * own in-memory database and preferences) acting as a first phone that already owns a car. The
 * first test pushes that car to the server, joins it here by token through Settings, then checks
 * that a delete made here reaches the first phone and a rename made there comes back. The other
 * two tests cover the half-minute timed sync, the Sync now status messages and the "Sync on its
 * own" switch. Every test needs the server running before the activity starts.
 */
package com.ralvelix.pitlog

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
import com.ralvelix.pitlog.data.SetupSheet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Sync against the stand-in server: this app is the second phone that joins a car. */
@RunWith(AndroidJUnit4::class)
class SyncTest {
    private val server = StandInServer()
    private val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * The server is the outer rule, so it is up before the activity launches and is stopped only
     * after the activity closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(composeRule)
    private val compose get() = composeRule

    private val app get() = ApplicationProvider.getApplicationContext<RalveLix>()

    private fun openSettings() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForText("Add that car")
    }

    /**
     * Polls check every 100 ms for about 10 seconds, for state that changes outside the Compose
     * tree, such as database rows.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < until) { "Timed out waiting for $what" }
            Thread.sleep(100)
        }
    }

    @Test
    fun aSecondPhoneJoinsByTokenAndEditsTravelBothWays() {
        val first = OtherPhone(app)
        // Returns the car's token for the join and the night's syncId, which is later used to find
        // the same night on the first phone.
        val (token, nightSyncId) = runBlocking {
            val car = first.repository.addCar()
            first.repository.saveCar(car.copy(carName = "Bluebird"))
            val night = first.repository.saveNight(RaceNight(dateEpochDay = 20000, trackName = "Dixie"))
            first.repository.saveRun(RunLog(nightId = night, session = "Heat", coldLf = 12.5))
            first.repository.saveOriginalSetup(SetupSheet(recordedAt = 1, springLf = 400))
            first.prefs.address = server.address
            // The first phone has to sync before the join so the server already holds the car,
            // night, run and setup sheet.
            assertTrue(first.repository.syncNow().startsWith("Synced at "))
            car.token to first.dao.getNight(night)!!.syncId
        }

        // This phone: the server address, then the other phone's token.
        openSettings()
        compose.textField("Server").performTextReplacement(server.address + "/")
        // A label plus a space in the middle, like "token: 1234 5678"; the join has to clean this
        // back to the bare token.
        compose.textField("Token from another phone").performTextInput("token: ${token.take(4)} ${token.drop(4)}")
        compose.onNodeWithText("Add that car").performClick()
        // A substring match, because the status carries the sync time after "Synced at ".
        compose.waitForText("Synced at ", substring = true)
        assertEquals(server.address, app.repository.syncAddress())
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("Bluebird")
        compose.onNodeWithText("Bluebird").performClick()
        compose.waitForText("Dixie")
        compose.onNodeWithText("1 runs").assertExists()
        // The setup sheet saved on the first phone arrived here with springLf 400.
        assertEquals(400, runBlocking { app.repository.observeSetupSheets().first() }.single().springLf)

        // A delete here reaches the first phone.
        compose.onNodeWithText("Dixie").performClick()
        compose.waitForText("Log a run")
        compose.onNodeWithContentDescription("Delete night").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitForText("No race nights yet")
        // nightBySyncId needs the first phone's own car id as well as the syncId.
        val firstCarId = runBlocking { first.dao.activeCars().single().id }
        // OtherPhone has automatic sync off, so each poll syncs it by hand until the night shows
        // deleted.
        waitFor("the delete on the first phone") {
            runBlocking {
                first.repository.syncNow()
                first.dao.nightBySyncId(nightSyncId, firstCarId)!!.deleted
            }
        }
        // Deleting the night here also marked its single run deleted on the first phone.
        runBlocking { assertTrue(first.dao.runsForNight(first.dao.nightBySyncId(nightSyncId, firstCarId)!!.id).single().deleted) }

        // A rename on the first phone reaches this one with Sync now.
        runBlocking {
            val car = first.dao.activeCars().single()
            first.repository.saveCar(car.copy(carName = "Bluebird II"))
            first.repository.syncNow()
        }
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("Cars")
        openSettings()
        // tap() fires the OnClick semantics action, so the button is clicked even when scrolled
        // off or covered.
        compose.onNodeWithText("Sync now").tap()
        // The last sync's "Synced at" is already on screen, so wait for the rename itself.
        waitFor("the rename on this phone") { runBlocking { app.repository.dao.activeCars().single().carName == "Bluebird II" } }
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("Bluebird II")
        // The first phone's database belongs to this test and is not closed by any rule.
        first.db.close()
    }

    @Test
    fun whileOpenTheAppSyncsEveryHalfMinute() {
        // No address yet: the save can't sync.
        app.repository.saveAddress("")
        runBlocking { app.repository.addCar() }
        // Gives any sync started by the save time to run before checking that the car is still
        // pending.
        Thread.sleep(500)
        runBlocking { assertTrue(app.repository.dao.activeCars().single().pending) }
        app.repository.saveAddress(server.address)
        // Advances Robolectric's main-looper clock by 31 seconds, just past the half-minute
        // period, so the timed sync fires without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // The sync itself goes over a real socket, so this waits in real time.
        waitFor("the timed sync") { runBlocking { !app.repository.dao.activeCars().single().pending } }
    }

    @Test
    fun syncNowSaysWhatWentWrongAndSyncOnItsOwnCanBeOff() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForText("Sync now")
        compose.textField("Server").performTextReplacement(server.address)
        compose.onNodeWithText("Sync now").tap()
        // With no car, Sync now reports this even though the address is valid.
        compose.waitForText("Add a car first.")
        compose.textField("Server").performTextReplacement("ftp://127.0.0.1")
        compose.onNodeWithText("Sync now").tap()
        compose.waitForText("The address needs to start with http:// or https://.")

        // With automatic sync off, a save stays on the phone.
        compose.textField("Server").performTextReplacement(server.address)
        compose.onNodeWithText("Sync on its own").assertExists()
        // The "Sync on its own" switch is the only toggleable node on this screen; clicking it
        // turns automatic sync off.
        compose.onNode(androidx.compose.ui.test.isToggleable()).performClick()
        runBlocking { app.repository.addCar() }
        Thread.sleep(500)
        runBlocking { assertTrue(app.repository.dao.activeCars().single().pending) }
        compose.onNodeWithText("Sync now").tap()
        compose.waitForText("Synced at ", substring = true)
        runBlocking { assertEquals(false, app.repository.dao.activeCars().single().pending) }

        // Stops the server process, so the next Sync now fails to connect.
        server.after()
        compose.onNodeWithText("Sync now").tap()
        compose.waitForText("Couldn't reach the server.")
    }
}
