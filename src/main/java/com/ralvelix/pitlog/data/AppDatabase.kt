/*
 * Declares the Room database over four entity tables and opens pitlog.db with a chain of
 * migrations that brings a file at any version from 1 to 9 up to 10. The early steps add setup
 * columns to race_nights, two steps rebuild that table, and then setup_sheets is created. Later
 * steps add sync bookkeeping, replace the single car_profile with a cars table, and add
 * measurement fields to setup_sheets. Room applies the steps one version at a time, so each
 * migration can rely on the columns that earlier ones added.
 */
package com.ralvelix.pitlog.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The version must equal the end of the last migration. Raising it needs a matching Migration
 * passed to create, or opening an older file fails.
 */
@Database(
    entities = [
        RaceNight::class, RunLog::class, Car::class, SetupSheet::class
    ],
    version = 10,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun raceDao(): RaceDao

    companion object {
        /**
         * Room reads the stored version and runs the listed migrations in order up to 10. A file
         * at version 7, for example, runs 7_8, 8_9 and 9_10. With no destructive fallback, a gap
         * in the chain makes opening fail instead of wiping data.
         */
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "pitlog.db")
                // Migrate updates in place.
                .addMigrations(
                    MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                    MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
                    MIGRATION_9_10
                )
                .build()
    }
}

/**
 * Only nullable columns are added, so existing rows read NULL in each of them and no default is
 * needed.
 */
private val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE race_nights ADD COLUMN crossPercent REAL")
        db.execSQL("ALTER TABLE race_nights ADD COLUMN springLf INTEGER")
        db.execSQL("ALTER TABLE race_nights ADD COLUMN springRf INTEGER")
        db.execSQL("ALTER TABLE race_nights ADD COLUMN springLr INTEGER")
        db.execSQL("ALTER TABLE race_nights ADD COLUMN springRr INTEGER")
        db.execSQL("ALTER TABLE race_nights ADD COLUMN camberLf REAL")
        db.execSQL("ALTER TABLE race_nights ADD COLUMN camberRf REAL")
        db.execSQL("ALTER TABLE race_nights ADD COLUMN casterLf REAL")
        db.execSQL("ALTER TABLE race_nights ADD COLUMN casterRf REAL")
    }
}

private val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE race_nights ADD COLUMN swayBarHole INTEGER")
    }
}

private val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE race_nights ADD COLUMN blockLr REAL")
        db.execSQL("ALTER TABLE race_nights ADD COLUMN blockRr REAL")
    }
}

/**
 * Room checks each table against its entity after migrating, so the types and NOT NULL flags in
 * this rebuild must match what RaceNight expects at version 5.
 */
private val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite cannot change a column's constraints in place, so the table is rebuilt by copying
        // into a new table, dropping the old one and renaming. Foreign keys are not enforced while a
        // migration runs, so dropping race_nights does not act on rows that refer to it.
        db.execSQL(
            """
            CREATE TABLE race_nights_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                dateEpochDay INTEGER NOT NULL,
                trackName TEXT NOT NULL,
                seriesName TEXT NOT NULL,
                carName TEXT NOT NULL,
                raceClass TEXT NOT NULL,
                discipline TEXT NOT NULL,
                airTempF INTEGER,
                notes TEXT NOT NULL,
                createdAt INTEGER NOT NULL,
                crossPercent REAL,
                springLf INTEGER,
                springRf INTEGER,
                springLr INTEGER,
                springRr INTEGER,
                camberLf REAL,
                camberRf REAL,
                casterLf REAL,
                casterRf REAL,
                swayBarHole INTEGER,
                blockLr REAL,
                blockRr REAL
            )
            """.trimIndent()
        )
        // Columns are named on both sides, so the copy does not depend on the column order of the
        // old table. Ids are copied unchanged, so rows elsewhere that store a night id still point
        // at the same night.
        db.execSQL(
            """
            INSERT INTO race_nights_new (
                id, dateEpochDay, trackName, seriesName, carName, raceClass, discipline,
                airTempF, notes, createdAt, crossPercent, springLf, springRf, springLr, springRr,
                camberLf, camberRf, casterLf, casterRf, swayBarHole, blockLr, blockRr
            )
            SELECT
                id, dateEpochDay, trackName, seriesName, carName, raceClass, discipline,
                airTempF, notes, createdAt, crossPercent, springLf, springRf, springLr, springRr,
                camberLf, camberRf, casterLf, casterRf, swayBarHole, blockLr, blockRr
            FROM race_nights
            """.trimIndent()
        )
        // The drop must come first, because race_nights_new cannot be renamed to a name that is
        // still in use.
        db.execSQL("DROP TABLE race_nights")
        db.execSQL("ALTER TABLE race_nights_new RENAME TO race_nights")
    }
}

/**
 * This is the same rebuild as 4_5, but the new table has no seriesName column. Series names stored
 * on existing nights are not carried over.
 */
private val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE race_nights_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                dateEpochDay INTEGER NOT NULL,
                trackName TEXT NOT NULL,
                carName TEXT NOT NULL,
                raceClass TEXT NOT NULL,
                discipline TEXT NOT NULL,
                airTempF INTEGER,
                notes TEXT NOT NULL,
                createdAt INTEGER NOT NULL,
                crossPercent REAL,
                springLf INTEGER,
                springRf INTEGER,
                springLr INTEGER,
                springRr INTEGER,
                camberLf REAL,
                camberRf REAL,
                casterLf REAL,
                casterRf REAL,
                swayBarHole INTEGER,
                blockLr REAL,
                blockRr REAL
            )
            """.trimIndent()
        )
        db.execSQL(
            """
            INSERT INTO race_nights_new (
                id, dateEpochDay, trackName, carName, raceClass, discipline,
                airTempF, notes, createdAt, crossPercent, springLf, springRf, springLr, springRr,
                camberLf, camberRf, casterLf, casterRf, swayBarHole, blockLr, blockRr
            )
            SELECT
                id, dateEpochDay, trackName, carName, raceClass, discipline,
                airTempF, notes, createdAt, crossPercent, springLf, springRf, springLr, springRr,
                camberLf, camberRf, casterLf, casterRf, swayBarHole, blockLr, blockRr
            FROM race_nights
            """.trimIndent()
        )
        db.execSQL("DROP TABLE race_nights")
        db.execSQL("ALTER TABLE race_nights_new RENAME TO race_nights")
    }
}

/**
 * IF NOT EXISTS makes this a no-op when setup_sheets is already present. Nothing is copied in, so
 * the table starts empty. Unlike race_nights, it also has toeFront and toeRear.
 */
private val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS setup_sheets (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                recordedAt INTEGER NOT NULL,
                note TEXT NOT NULL,
                crossPercent REAL,
                springLf INTEGER,
                springRf INTEGER,
                springLr INTEGER,
                springRr INTEGER,
                camberLf REAL,
                camberRf REAL,
                casterLf REAL,
                casterRf REAL,
                swayBarHole INTEGER,
                blockLr REAL,
                blockRr REAL,
                toeFront REAL,
                toeRear REAL
            )
            """.trimIndent()
        )
    }
}

/**
 * Order matters here. race_nights gets its syncIds before runs is processed, because each run
 * copies its nightSyncId from its night's syncId.
 */
val MIGRATION_7_8: Migration = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Sync bookkeeping. A profile that differs from the defaults is marked with
        // updatedAt = 1; existing rows get a random syncId and take their own timestamp
        // as updatedAt.
        db.execSQL("ALTER TABLE car_profile ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT 0")
        db.execSQL(
            "UPDATE car_profile SET updatedAt = 1 " +
                "WHERE carName != '1976 Chevy Camaro' " +
                "OR raceClass != 'Hobby Stock' " +
                "OR discipline != 'Oval'",
        )

        // Every existing row starts with syncId '' and pending 1, marking it as not yet synced.
        // The next line then fills the empty ids.
        addSyncColumns(db, "race_nights")
        // randomblob(16) makes 16 random bytes per row, and hex plus lower turn them into a
        // 32-character lowercase string. The WHERE clause limits this to rows still holding the
        // column default.
        db.execSQL("UPDATE race_nights SET syncId = lower(hex(randomblob(16))) WHERE syncId = ''")
        // A night with createdAt 5000 gets updatedAt 5000, while one with createdAt 0 stays at 0.
        db.execSQL("UPDATE race_nights SET updatedAt = createdAt WHERE updatedAt = 0 AND createdAt != 0")

        addSyncColumns(db, "setup_sheets")
        db.execSQL("UPDATE setup_sheets SET syncId = lower(hex(randomblob(16))) WHERE syncId = ''")
        db.execSQL("UPDATE setup_sheets SET updatedAt = recordedAt WHERE updatedAt = 0 AND recordedAt != 0")

        // runs needs the extra nightSyncId column, so it does not go through addSyncColumns. The
        // loop runs once, and the nightSyncId update names runs directly instead of using $table.
        listOf("runs").forEach { table ->
            db.execSQL("ALTER TABLE $table ADD COLUMN syncId TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE $table ADD COLUMN nightSyncId TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE $table ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE $table ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE $table ADD COLUMN pending INTEGER NOT NULL DEFAULT 1")
            db.execSQL("UPDATE $table SET syncId = lower(hex(randomblob(16))) WHERE syncId = ''")
            // This is a correlated subquery. For each run, it finds the night whose id equals
            // runs.nightId and copies the syncId that night was given above.
            db.execSQL(
                "UPDATE runs SET nightSyncId = (" +
                    "SELECT race_nights.syncId FROM race_nights WHERE race_nights.id = runs.nightId" +
                    ") WHERE nightSyncId = ''",
            )
            db.execSQL("UPDATE $table SET updatedAt = recordedAt WHERE updatedAt = 0 AND recordedAt != 0")
        }
    }

    // These are the four sync columns that race_nights and setup_sheets share. Each is NOT NULL
    // with a default, which SQLite requires when it adds a NOT NULL column to a table that may
    // already hold rows.
    private fun addSyncColumns(db: SupportSQLiteDatabase, table: String) {
        db.execSQL("ALTER TABLE $table ADD COLUMN syncId TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE $table ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE $table ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE $table ADD COLUMN pending INTEGER NOT NULL DEFAULT 1")
    }
}

val MIGRATION_8_9: Migration = object : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Turn the single car_profile into a list of cars. The existing profile becomes the
        // first car.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS cars (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                carName TEXT NOT NULL,
                raceClass TEXT NOT NULL,
                discipline TEXT NOT NULL,
                token TEXT NOT NULL DEFAULT '',
                updatedAt INTEGER NOT NULL DEFAULT 0,
                syncRev INTEGER NOT NULL DEFAULT 0,
                deleted INTEGER NOT NULL DEFAULT 0,
                pending INTEGER NOT NULL DEFAULT 1
            )
            """.trimIndent()
        )
        // Only the car_profile row with id 1 is copied. The new car gets an empty token and keeps
        // the profile's updatedAt, which is 0 or 1 from 7_8. It starts with syncRev 0, not
        // deleted, and pending 1.
        db.execSQL(
            "INSERT INTO cars (carName, raceClass, discipline, token, updatedAt, syncRev, deleted, pending) " +
                "SELECT carName, raceClass, discipline, '', updatedAt, 0, 0, 1 FROM car_profile WHERE id = 1"
        )

        // Nights and setups now record which car they were for. Backfill everything to the
        // first car.
        db.execSQL("ALTER TABLE race_nights ADD COLUMN carId INTEGER NOT NULL DEFAULT 0")
        // DEFAULT 0 lets the column be added to existing rows, and 0 then marks rows not yet
        // assigned a car.
        db.execSQL("ALTER TABLE setup_sheets ADD COLUMN carId INTEGER NOT NULL DEFAULT 0")
        // The subquery picks the car with the lowest id, which is the row just inserted when cars
        // started empty. Only rows still at carId 0 are changed.
        db.execSQL("UPDATE race_nights SET carId = (SELECT id FROM cars ORDER BY id LIMIT 1) WHERE carId = 0")
        db.execSQL("UPDATE setup_sheets SET carId = (SELECT id FROM cars ORDER BY id LIMIT 1) WHERE carId = 0")
    }
}

/**
 * These columns are nullable, so existing sheets read NULL for the new fields. Corner weights are
 * INTEGER, and the other three fields are REAL.
 */
val MIGRATION_9_10: Migration = object : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Setup sheet fields: corner weights, ride height, pinion and front brake.
        listOf("weightLf", "weightRf", "weightLr", "weightRr").forEach { col ->
            db.execSQL("ALTER TABLE setup_sheets ADD COLUMN $col INTEGER")
        }
        listOf("rideHeight", "pinion", "brakeFront").forEach { col ->
            db.execSQL("ALTER TABLE setup_sheets ADD COLUMN $col REAL")
        }
    }
}
