/*
 * Tests PitSync against a com.sun HttpServer on loopback whose /v1/sync handler calls a swappable
 * reply lambda, so each test scripts the server's status and body. The handler parses the request
 * into lastRequest before replying, so tests can check what the phone sent. The phone is an
 * OtherPhone pointed at that server. Cases cover merging by updatedAt, status lines for failed
 * replies, the refreshing flow around a sync, and encodeSync/decodeSync round trips.
 */
package com.ralvelix.pitlog.data

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralvelix.pitlog.OtherPhone
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.InetSocketAddress

/** PitSync's rules, against a scripted server on loopback. */
@RunWith(AndroidJUnit4::class)
class SyncRulesTest {
    private val phone = OtherPhone(ApplicationProvider.getApplicationContext())
    /**
     * Port 0 lets the system pick a free port, which is read back once the server has started.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var reply: (JSONObject) -> Pair<Int, String> = { 200 to "{}" }
    private var lastRequest = JSONObject()

    init {
        // Runs on the HTTP server's thread; the body is read fully before reply sees it.
        server.createContext("/v1/sync") { exchange ->
            lastRequest = JSONObject(exchange.requestBody.readBytes().decodeToString())
            val (status, body) = reply(lastRequest)
            val bytes = body.toByteArray()
            // Sends the exact byte length, then closing the response body finishes the exchange.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        phone.prefs.address = "http://127.0.0.1:${server.address.port}"
    }

    @After fun stop() {
        server.stop(0)
        phone.db.close()
    }

    /**
     * Builds a night the way the app encodes it, by encoding a one-night payload and taking
     * nights[0], with updatedAt and track overridden.
     */
    private fun nightJson(night: RaceNight, updatedAt: Long, track: String) =
        JSONObject(encodeSync(0, Car(), listOf(night.copy(updatedAt = updatedAt, trackName = track)), emptyList(), emptyList()))
            .getJSONArray("nights").getJSONObject(0)

    @Test
    fun newerRowsWinTiesGoToTheServerAndEditsDuringTheTripStayPending() = runBlocking {
        phone.repository.addCar()
        val a = phone.dao.getNight(phone.repository.saveNight(RaceNight(dateEpochDay = 1, trackName = "A")))!!
        val b = phone.dao.getNight(phone.repository.saveNight(RaceNight(dateEpochDay = 1, trackName = "B")))!!
        val c = phone.dao.getNight(phone.repository.saveNight(RaceNight(dateEpochDay = 1, trackName = "C")))!!
        // The reply runs while the phone waits for the response, so editing C here imitates an
        // edit made during the round trip.
        reply = {
            // While the phone waits, C is edited again.
            runBlocking { phone.dao.updateNight(c.copy(notes = "edited", updatedAt = c.updatedAt + 5)) }
            200 to JSONObject().put("rev", 7).put("accepted", JSONArray(listOf(a.syncId, c.syncId)))
                .put("nights", JSONArray().put(nightJson(b, b.updatedAt, "B from server")).put(nightJson(a, a.updatedAt - 1, "A old")))
                .toString()
        }
        assertTrue(phone.repository.syncNow().startsWith("Synced at "))
        // All three pending nights went out in one request.
        assertEquals(3, lastRequest.getJSONArray("nights").length())
        // A: accepted, and the server's older copy loses.
        assertEquals("A", phone.dao.getNight(a.id)!!.trackName)
        assertFalse(phone.dao.getNight(a.id)!!.pending)
        // B: a tie goes to the server copy, which is clean.
        assertEquals("B from server", phone.dao.getNight(b.id)!!.trackName)
        assertFalse(phone.dao.getNight(b.id)!!.pending)
        // C: changed during the round trip, so it goes out again.
        assertTrue(phone.dao.getNight(c.id)!!.pending)
        // The reply's rev 7 is stored on the car.
        assertEquals(7L, phone.dao.activeCars().single().syncRev)
    }

    @Test
    fun statusLinesSayWhatWentWrong() = runBlocking {
        phone.repository.addCar()
        reply = { 401 to "" }
        // Each status line starts with the car's name, here the default "New car".
        assertEquals("New car: The token was refused.", phone.repository.syncNow())
        reply = { 500 to "{\"error\": \"Disk full.\"}" }
        assertEquals("New car: Disk full.", phone.repository.syncNow())
        reply = { 500 to "oops" }
        // A 500 whose body is not JSON gets the generic message.
        assertEquals("New car: The server couldn't save that sync.", phone.repository.syncNow())
        // A run whose night never came fails the car and keeps its rev.
        reply = { 200 to "{\"rev\": 3, \"runs\": [{\"syncId\": \"r\", \"nightSyncId\": \"nowhere\"}]}" }
        assertEquals("New car: A run came in without its race night. Sync again.", phone.repository.syncNow())
        // The reply's rev 3 is dropped because the car's sync failed.
        assertEquals(0L, phone.dao.activeCars().single().syncRev)
    }

    @Test
    fun theProgressBarShowsOnlyWhileChangesWait() = runBlocking {
        phone.repository.addCar()
        // Echoing the sent profile back means the car ends with nothing pending.
        reply = { 200 to JSONObject().put("rev", 1).put("profile", it.getJSONObject("profile")).toString() }
        // UNDISPATCHED starts collecting before syncNow, so the first value seen is the initial
        // false, then true, then false.
        val seen = async(start = CoroutineStart.UNDISPATCHED) { phone.sync.refreshing.take(3).toList() }
        phone.repository.syncNow()
        assertEquals(listOf(false, true, false), seen.await())
        // The profile came back, so nothing waits and the next sync shows no bar.
        assertFalse(phone.dao.activeCars().single().pending)
        val quiet = async(start = CoroutineStart.UNDISPATCHED) { phone.sync.refreshing.take(2).toList() }
        phone.repository.syncNow()
        // With nothing pending the flow never turns true, so only the initial false arrives and
        // take(2) never completes.
        assertFalse(quiet.isCompleted)
        quiet.cancel()
        // Leaving mid-sync with changes waiting still takes the bar down.
        phone.repository.saveNight(RaceNight(dateEpochDay = 1, trackName = "A"))
        // Syncs on another dispatcher so this coroutine can watch for refreshing to turn true and
        // then cancel mid-sync.
        val leaving = launch(Dispatchers.IO) { phone.repository.syncNow() }
        phone.sync.refreshing.first { it }
        leaving.cancelAndJoin()
        // Cancelling the sync still set refreshing back to false.
        assertFalse(phone.sync.refreshing.value)
    }

    @Test
    fun payloadsKeepNullsAndTolerateMissingKeys() {
        val night = RaceNight(dateEpochDay = 5, trackName = "T", syncId = "n", crossPercent = null, airTempF = 70, blockLr = 1.5)
        // Adds an accepted list to the encoded text by string replacement, since encodeSync has no
        // parameter for it.
        val back = decodeSync(encodeSync(4, Car(carName = "X", updatedAt = 9), listOf(night), emptyList(), emptyList()).replace("\"rev\":4", "\"rev\":4,\"accepted\":[\"n\"]"))
        // The night round-trips unchanged apart from pending, which decodes as false.
        assertEquals(night.copy(pending = false), back.nights.single())
        assertNull(back.nights.single().crossPercent)
        assertEquals("X", back.profile!!.carName)
        assertEquals(setOf("n"), back.accepted)
        // An empty object decodes to rev 0, no profile and empty lists.
        val empty = decodeSync("{}")
        assertEquals(0L, empty.rev)
        assertNull(empty.profile)
        assertTrue(empty.runs.isEmpty())
    }
}
