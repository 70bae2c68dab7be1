/*
 * Runs the car rules (ensureCars, cleanCarToken, isEightDigitToken, joinCar, removeCar) directly
 * against an in-memory Room database and SyncPreferences, with a null sync in Repository so no
 * network is used. Each test sets up rows by hand, calls one rule and checks the rows and the
 * selected car id that result.
 */
package com.ralvelix.pitlog.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CarRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit makes a new instance for each test, so each test gets an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val dao = db.raceDao()
    private val prefs = SyncPreferences(context)

    @After fun close() = db.close()

    @Test
    fun ensureCarsGivesTokensMarksPendingAndFixesTheSelection() = runBlocking {
        // A blank token with syncRev 9 must come out with a new eight-digit token, pending and
        // syncRev 0.
        val blank = dao.insertCar(Car(carName = "Blank", token = "", syncRev = 9, pending = false))
        val old = dao.insertCar(Car(carName = "Old", token = "abc", syncRev = 9, pending = false))
        val good = dao.insertCar(Car(carName = "Good", token = "12345678", syncRev = 9, pending = false))
        // The default name with only updatedAt 1 counts as an untouched placeholder.
        val placeholder = dao.insertCar(Car(updatedAt = 1L, token = "87654321", pending = false))
        val gone = dao.insertCar(Car(carName = "Gone", deleted = true))
        dao.insertNight(RaceNight(dateEpochDay = 1, trackName = "Dixie", pending = false, carId = old))
        // The selection points at a deleted car, and ensureCars moves it to Blank.
        prefs.selectedCarId = gone

        ensureCars(dao, prefs)

        val blankCar = dao.carById(blank)!!
        assertTrue(isEightDigitToken(blankCar.token))
        assertTrue(blankCar.pending)
        assertEquals(0L, blankCar.syncRev)
        // An old token always maps to the same new one.
        assertEquals(eightDigitToken("abc"), dao.carById(old)!!.token)
        assertTrue(dao.pendingNights(old).single().pending)
        // Positional fields: id, name, default class and discipline, token, updatedAt 0, syncRev
        // 9, not pending, not deleted, so a valid token's row is left unchanged.
        assertEquals(Car(good, "Good", DEFAULT_CLASS, DEFAULT_DISCIPLINE, "12345678", 0, 9, false, false), dao.carById(good))
        // The untouched placeholder car goes.
        assertTrue(dao.carById(placeholder)!!.deleted)
        assertEquals(blank, prefs.selectedCarId)
    }

    @Test
    fun joinCarCleansTheTokenAndRefusesBadOnes() = runBlocking {
        val repo = Repository(dao, null, prefs)
        // Drops the "Token:" label, the spaces and everything after the first line, giving
        // "12345678".
        assertEquals("12345678", cleanCarToken("  Token: 1234 5678\nsecond line"))
        assertFalse(isEightDigitToken("1234567"))
        assertFalse(isEightDigitToken("1234567a"))
        assertEquals("That token doesn't look right.", repo.joinCar("1234"))

        // An empty result means the join worked.
        assertEquals("", repo.joinCar("token: 1234 5678"))
        val joined = dao.carByToken("12345678")!!
        assertEquals(joined.id, prefs.selectedCarId)
        assertFalse(joined.pending)
        // The joined car starts clean with updatedAt 0.
        assertEquals(0L, joined.updatedAt)

        // A removed car with the token comes back instead of a second one.
        repo.removeCar(joined.id)
        // Removing the only selected car leaves no selection, stored as 0.
        assertEquals(0L, prefs.selectedCarId)
        assertEquals("", repo.joinCar("12345678"))
        assertEquals(listOf(joined.id), dao.activeCars().map { it.id })
        assertEquals(joined.id, prefs.selectedCarId)
    }

    @Test
    fun removingTheSelectedCarMovesTheSelectionOnlyThen() = runBlocking {
        val repo = Repository(dao, null, prefs)
        val a = repo.addCar().id
        val b = repo.addCar().id
        val c = repo.addCar().id
        repo.removeCar(a)
        assertEquals(c, prefs.selectedCarId)
        repo.removeCar(c)
        assertEquals(b, prefs.selectedCarId)
    }
}
