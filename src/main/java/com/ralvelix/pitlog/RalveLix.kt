/*
 * Application class that opens the database, runs ensureCars, then builds the single Repository
 * that MainActivity reads from it.
 */
package com.ralvelix.pitlog

import android.app.Application
import com.ralvelix.pitlog.data.AppDatabase
import com.ralvelix.pitlog.data.PitSync
import com.ralvelix.pitlog.data.Repository
import com.ralvelix.pitlog.data.SyncPreferences
import com.ralvelix.pitlog.data.ensureCars
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

open class RalveLix : Application() {
    lateinit var repository: Repository
        private set

    override fun onCreate() {
        super.onCreate()
        val db = AppDatabase.create(this)
        val dao = db.raceDao()
        val prefs = SyncPreferences(this)

        // Runs before the repository is built, blocking until done.
        runBlocking(Dispatchers.IO) {
            ensureCars(dao, prefs)
        }

        // Built only after ensureCars returns, because runBlocking holds onCreate on the main
        // thread until that IO work finishes.
        repository = Repository(dao, PitSync(dao, prefs), prefs)
    }
}
