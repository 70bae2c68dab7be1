/*
 * PhoneWithVersion4 is an application subclass that writes a version-4 pitlog.db (a car_profile
 * row, one race night, one run) before RalveLix.onCreate runs, so the app's own database open has
 * to upgrade it. UpgradeTest starts MainActivity with that application through @Config and checks
 * that the car, its night and its run survive, with the fields the upgrade adds filled in.
 */
package com.ralvelix.pitlog

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralvelix.pitlog.data.isEightDigitToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A phone whose pitlog.db was written by version 4 of the app, before the app first starts. */
class PhoneWithVersion4 : RalveLix() {
    /**
     * The file has to exist and be closed before super.onCreate, where the app's own startup runs.
     */
    override fun onCreate() {
        // On a fresh Robolectric install the databases folder may not exist yet, so it is created
        // first.
        val file = getDatabasePath("pitlog.db").apply { parentFile?.mkdirs() }
        // use closes this connection, so the app opens the file on its own.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                "CREATE TABLE race_nights (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, dateEpochDay INTEGER NOT NULL, " +
                    "trackName TEXT NOT NULL, seriesName TEXT NOT NULL, carName TEXT NOT NULL, raceClass TEXT NOT NULL, " +
                    "discipline TEXT NOT NULL, airTempF INTEGER, notes TEXT NOT NULL, createdAt INTEGER NOT NULL, crossPercent REAL, " +
                    "springLf INTEGER, springRf INTEGER, springLr INTEGER, springRr INTEGER, camberLf REAL, camberRf REAL, " +
                    "casterLf REAL, casterRf REAL, swayBarHole INTEGER, blockLr REAL, blockRr REAL)",
            )
            db.execSQL(
                "CREATE TABLE runs (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, nightId INTEGER NOT NULL, session TEXT NOT NULL, " +
                    "tireSet TEXT NOT NULL, laps INTEGER, finish INTEGER, staggerInches REAL, coldLf REAL, coldRf REAL, coldLr REAL, " +
                    "coldRr REAL, hotLf REAL, hotRf REAL, hotLr REAL, hotRr REAL, lfInside INTEGER, lfMiddle INTEGER, lfOutside INTEGER, " +
                    "rfInside INTEGER, rfMiddle INTEGER, rfOutside INTEGER, lrInside INTEGER, lrMiddle INTEGER, lrOutside INTEGER, " +
                    "rrInside INTEGER, rrMiddle INTEGER, rrOutside INTEGER, handling TEXT NOT NULL, handlingWhere TEXT NOT NULL, " +
                    "notes TEXT NOT NULL, recordedAt INTEGER NOT NULL, " +
                    "FOREIGN KEY(nightId) REFERENCES race_nights(id) ON UPDATE NO ACTION ON DELETE CASCADE)",
            )
            db.execSQL("CREATE INDEX index_runs_nightId ON runs (nightId)")
            // The old schema holds one car profile row with id 1.
            db.execSQL("CREATE TABLE car_profile (id INTEGER PRIMARY KEY NOT NULL, carName TEXT NOT NULL, raceClass TEXT NOT NULL, discipline TEXT NOT NULL)")
            db.execSQL("INSERT INTO car_profile VALUES (1, 'Old Blue', 'Hobby Stock', 'Oval')")
            // The night has id 3 and blockLr 1.5; the run below points at it through nightId 3.
            db.execSQL(
                "INSERT INTO race_nights (id, dateEpochDay, trackName, seriesName, carName, raceClass, discipline, airTempF, notes, " +
                    "createdAt, blockLr) VALUES (3, 19500, 'Eldora', 'Summer', 'Old Blue', 'Hobby Stock', 'Oval', 70, 'dusty', 1000, 1.5)",
            )
            db.execSQL(
                "INSERT INTO runs (nightId, session, tireSet, coldLf, hotLf, handling, handlingWhere, notes, recordedAt) " +
                    "VALUES (3, 'Heat', 'Set 1', 12.0, 14.5, 'Tight', 'Entry', '', 2000)",
            )
            // Sets SQLite's user_version to 4, the schema version the app's database open reads
            // and upgrades from.
            db.version = 4
        }
        super.onCreate()
    }
}

/**
 * Runs the test with PhoneWithVersion4 as the application, so the old file is written before the
 * activity starts.
 */
@Config(application = PhoneWithVersion4::class)
@RunWith(AndroidJUnit4::class)
class UpgradeTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aVersion4DatabaseOpensWithItsCarNightsAndRuns() {
        val app = ApplicationProvider.getApplicationContext<RalveLix>()
        compose.waitForText("Old Blue")
        // The car_profile row became exactly one active car.
        val car = runBlocking { app.repository.dao.activeCars().single() }
        // The upgrade gave that car an eight-digit token.
        assertTrue(isEightDigitToken(car.token))
        compose.onNodeWithText("Old Blue").performClick()
        compose.waitForText("Eldora")
        compose.onNodeWithText("1 runs").assertExists()
        // Built from the run's handling 'Tight' and handlingWhere 'Entry'.
        compose.onNodeWithText("Tight on entry").assertExists()
        val night = runBlocking { app.repository.observeNightsWithRuns().first() }.single()
        // blockLr kept its exact value through the upgrade, hence a delta of 0.0.
        assertEquals(1.5, night.night.blockLr!!, 0.0)
        // The run's nightSyncId equals its night's syncId, so the old nightId link survived as a
        // sync link.
        assertEquals(night.night.syncId, night.runs.single().nightSyncId)
        // The night was attached to the car made from car_profile.
        assertEquals(car.id, night.night.carId)
    }
}
