/*
 * Pushes each active car's pending race data to a server and merges what the server sends back,
 * one car at a time under a shared mutex. Callers enter through run, syncAutomatic or
 * launchAutomatic, and all of them reach the private sync. That method checks the stored address,
 * loops over the cars through syncCar, and writes a status message to preferences. For each car,
 * syncCar assigns missing IDs, posts the pending nights, runs and sheets with the car's last
 * revision, applies the returned rows, clears the pending flags on accepted rows and stores the
 * new revision.
 */
package com.ralvelix.pitlog.data

import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class PitSync(private val dao: RaceDao, private val preferences: SyncPreferences) {

    /**
     * Serializes syncs, so an automatic sync and a manual run never post or merge at the same
     * time; a second caller suspends until the first finishes.
     */
    private val gate = Mutex()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later launchAutomatic
     * calls still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * True while a sync that found pending data is running; the finally block in sync holds it for
     * a minimum time.
     */
    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()

    val address: String get() = preferences.address
    val status: String get() = preferences.status
    /**
     * Writes straight through to preferences, and syncAutomatic reads it on every call, so turning
     * it off stops later automatic syncs but not one already running.
     */
    var automatic: Boolean
        get() = preferences.automatic
        set(value) { preferences.automatic = value }

    fun saveAddress(address: String) {
        preferences.address = address.trim().trimEnd('/')
    }

    /** Fire-and-forget automatic sync. */
    fun launchAutomatic() {
        // Failures are caught inside syncAutomatic, so this coroutine ends quietly and records
        // them only in status.
        scope.launch { syncAutomatic() }
    }

    /**
     * Does nothing when automatic sync is off or no address is saved, and it returns no message.
     */
    suspend fun syncAutomatic() {
        if (!preferences.automatic || preferences.address.isBlank()) return
        try {
            sync()
        } catch (error: SyncException) {
            preferences.status = error.message ?: "Couldn't sync."
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            preferences.status = "Couldn't reach the server."
        }
    }

    /** Runs a sync and returns the resulting status message. */
    suspend fun run(): String {
        // On success, sync has already stored the message in status; on failure, status is set
        // here and read back so the caller gets the same saved text.
        return try {
            sync()
        } catch (error: SyncException) {
            preferences.status = error.message ?: "Couldn't sync."
            preferences.status
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            preferences.status = "Couldn't reach the server."
            preferences.status
        }
    }

    /**
     * Holds the gate for the whole run, including the indicator delay, and runs on the IO
     * dispatcher.
     */
    private suspend fun sync(): String = gate.withLock {
        withContext(Dispatchers.IO) {
            // Checked before the address so the indicator appears only when there is local data to
            // send, even if the sync then fails.
            val showIndicator = hasPending()
            if (showIndicator) _refreshing.value = true
            val startedAt = System.currentTimeMillis()
            try {
                val address = preferences.address
                if (!address.startsWith("http://") && !address.startsWith("https://")) {
                    throw SyncException("The address needs to start with http:// or https://.")
                }
                // Recorded only after the address passes the scheme check, even if every car then
                // fails.
                preferences.lastAttempt = System.currentTimeMillis()

                val cars = dao.activeCars()
                if (cars.isEmpty()) throw SyncException("Add a car first.")

                // A SyncException from one car is collected and the loop moves on; any other
                // exception escapes and skips the remaining cars.
                val failures = mutableListOf<String>()
                var done = 0
                for (car in cars) {
                    try {
                        syncCar(address, car)
                        done++
                    } catch (error: SyncException) {
                        failures += "${car.carName}: ${error.message}"
                    }
                }
                val time = DateTimeFormatter.ofPattern("h:mm a").format(LocalTime.now())
                // Example: three cars with one failure gives "Synced 2 cars at 7:05 PM." followed
                // by that car's failure; when every car fails, only the first failure is shown.
                val message = when {
                    failures.isEmpty() -> "Synced at $time."
                    done == 0 -> failures.first()
                    else -> "Synced $done cars at $time. ${failures.first()}"
                }
                preferences.status = message
                // Status is saved before throwing, so a failed run still leaves its message for
                // the catch blocks in run and syncAutomatic.
                if (done == 0) throw SyncException(message)
                message
            } finally {
                // Keep the refresh indicator visible for at least 700 ms.
                if (showIndicator) {
                    // Example: if the sync took 250 ms, it waits another 450 ms; NonCancellable
                    // lets the wait finish and the flag reset even during cancellation.
                    val remaining = 700L - (System.currentTimeMillis() - startedAt)
                    if (remaining > 0) withContext(NonCancellable) { delay(remaining) }
                    _refreshing.value = false
                }
            }
        }
    }

    /**
     * A car counts as pending if its own flag is set or it has any pending night, run or sheet.
     */
    private suspend fun hasPending(): Boolean = dao.activeCars().any {
        it.pending ||
            dao.pendingNights(it.id).isNotEmpty() ||
            dao.pendingRuns(it.id).isNotEmpty() ||
            dao.pendingSheets(it.id).isNotEmpty()
    }

    private suspend fun syncCar(address: String, candidate: Car) {
        // A car without a token gets one from newCarToken, saved before posting so later syncs
        // reuse it.
        val token = if (candidate.token.isNotBlank()) {
            candidate.token
        } else {
            val issued = newCarToken()
            dao.updateCar(candidate.copy(token = issued))
            issued
        }
        // Reloaded so the copy carries the stored token; the passed car is used only if the row is
        // not found.
        val car = dao.carById(candidate.id) ?: candidate
        // Runs before the pending lists are read, because ensureIds marks newly numbered rows
        // pending and they then go out in this same request.
        ensureIds(car.id)

        val nights = dao.pendingNights(car.id)
        val runs = dao.pendingRuns(car.id)
        val sheets = dao.pendingSheets(car.id)
        // syncRev is the revision this device last stored from a server response.
        val body = encodeSync(car.syncRev, car, nights, runs, sheets)
        val response = decodeSync(post(address, token, body))

        // apply runs before clearAccepted, which clears only rows whose updatedAt still matches
        // what was sent, so an edit made during the request stays pending.
        apply(car, response)
        clearAccepted(response.accepted, nights, runs, sheets)
        val current = dao.carById(car.id) ?: car
        // Read fresh after the merge, so the profile fields that apply just wrote are kept when
        // the new revision is saved.
        dao.updateCar(current.copy(syncRev = response.rev))
    }

    /**
     * Runs are handled after nights so a run can copy its night's newly assigned syncId into
     * nightSyncId; if the night is not found, nightSyncId stays empty.
     */
    private suspend fun ensureIds(carId: Long) {
        for (night in dao.nightsMissingSyncId(carId)) {
            dao.updateNight(night.copy(syncId = newSyncId(), pending = true))
        }
        for (sheet in dao.sheetsMissingSyncId(carId)) {
            dao.updateSetupSheet(sheet.copy(syncId = newSyncId(), pending = true))
        }
        for (run in dao.runsMissingSyncId(carId)) {
            val night = dao.nightById(run.nightId)
            dao.updateRun(
                run.copy(
                    syncId = run.syncId.ifBlank { newSyncId() },
                    nightSyncId = run.nightSyncId.ifBlank { night?.syncId.orEmpty() },
                    pending = true,
                )
            )
        }
    }

    /** Newer remote rows replace local ones; otherwise the local row is marked pending to be sent again. */
    private suspend fun apply(car: Car, response: SyncResponse) {
        // Server profile fields win on an equal or newer timestamp, and a blank remote field keeps
        // the local value.
        val current = dao.carById(car.id) ?: car
        response.profile?.let { remote ->
            if (remote.updatedAt >= current.updatedAt) {
                dao.updateCar(
                    current.copy(
                        carName = remote.carName.ifBlank { current.carName },
                        raceClass = remote.raceClass.ifBlank { current.raceClass },
                        discipline = remote.discipline.ifBlank { current.discipline },
                        updatedAt = remote.updatedAt,
                        pending = false,
                    )
                )
            }
        }
        // Each collection follows one rule: an unknown syncId is inserted, an equal or newer
        // remote copy overwrites while keeping the local id, and an older remote copy marks the
        // local row pending so it is sent next time.
        for (received in response.nights) {
            val local = dao.nightBySyncId(received.syncId, car.id)
            // id 0 is used when no local row matches.
            val night = received.copy(id = local?.id ?: 0L, pending = false, carId = car.id)
            when {
                local == null -> dao.insertNight(night)
                received.updatedAt >= local.updatedAt -> dao.updateNight(night)
                !local.pending -> dao.updateNight(local.copy(pending = true))
            }
        }
        for (received in response.runs) {
            // Runs are matched to nights by nightSyncId, so nights must be applied first; a
            // missing night fails this car's sync.
            val night = dao.nightBySyncId(received.nightSyncId, car.id)
                ?: throw SyncException("A run came in without its race night. Sync again.")
            // Runs are looked up by syncId alone, without the car id.
            val local = dao.runBySyncId(received.syncId)
            val run = received.copy(id = local?.id ?: 0L, nightId = night.id, pending = false)
            when {
                local == null -> dao.insertRun(run)
                received.updatedAt >= local.updatedAt -> dao.updateRun(run)
                !local.pending -> dao.updateRun(local.copy(pending = true))
            }
        }
        for (received in response.sheets) {
            val local = dao.sheetBySyncId(received.syncId, car.id)
            val sheet = received.copy(id = local?.id ?: 0L, pending = false, carId = car.id)
            when {
                local == null -> dao.insertSetupSheet(sheet)
                received.updatedAt >= local.updatedAt -> dao.updateSetupSheet(sheet)
                !local.pending -> dao.updateSetupSheet(local.copy(pending = true))
            }
        }
    }

    /**
     * Only rows from this request that the server listed as accepted are cleared, and only when
     * the stored row is still pending with the sent updatedAt.
     */
    private suspend fun clearAccepted(
        accepted: Set<String>,
        nights: List<RaceNight>,
        runs: List<RunLog>,
        sheets: List<SetupSheet>,
    ) {
        for (sent in nights.filter { it.syncId in accepted }) {
            val current = dao.nightBySyncId(sent.syncId, sent.carId)
            if (current != null && current.pending && current.updatedAt == sent.updatedAt) {
                dao.updateNight(current.copy(pending = false))
            }
        }
        for (sent in runs.filter { it.syncId in accepted }) {
            val current = dao.runBySyncId(sent.syncId)
            if (current != null && current.pending && current.updatedAt == sent.updatedAt) {
                dao.updateRun(current.copy(pending = false))
            }
        }
        for (sent in sheets.filter { it.syncId in accepted }) {
            val current = dao.sheetBySyncId(sent.syncId, sent.carId)
            if (current != null && current.pending && current.updatedAt == sent.updatedAt) {
                dao.updateSetupSheet(current.copy(pending = false))
            }
        }
    }

    private fun post(address: String, token: String, body: String): String {
        val connection = (URL("$address/v1/sync").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            // Timeouts are 20 seconds for connecting and for each read.
            connectTimeout = 20000
            readTimeout = 20000
            doOutput = true
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("User-Agent", "PitLog")
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        // Fixed-length streaming declares the exact UTF-8 byte count up front instead of buffering
        // the body.
        connection.setFixedLengthStreamingMode(bytes.size)
        connection.outputStream.use { it.write(bytes) }

        val status = connection.responseCode
        // Error responses are read from errorStream, which may be null, and then text is empty.
        val stream = if (status in 200..299) connection.inputStream else connection.errorStream
        val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
        connection.disconnect()

        // A 401 gets its own message; other non-2xx statuses use the server's error field when the
        // body is JSON with one, and a generic message otherwise.
        if (connection.responseCode == 401) throw SyncException("The token was refused.")
        if (connection.responseCode !in 200..299) {
            val error = runCatching { JSONObject(text).optString("error") }.getOrDefault("")
            throw SyncException(error.ifBlank { "The server couldn't save that sync." })
        }
        return text
    }

    /**
     * Random UUID strings serve as syncIds for nights, runs and sheets.
     */
    private fun newSyncId(): String = UUID.randomUUID().toString()
}
