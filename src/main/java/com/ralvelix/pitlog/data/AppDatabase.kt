package com.ralvelix.pitlog.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        Car::class, Megagame::class, Driver::class, Shift::class,
        IncidentType::class, Incident::class, Campaign::class, Calendar::class
    ],
    version = 10,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun raceDao(): RaceDao

    companion object {
        /**
         * The chain must cover every step from 1 to version 10. With no destructive fallback, Room
         * fails on open for an install whose version has no path.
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
