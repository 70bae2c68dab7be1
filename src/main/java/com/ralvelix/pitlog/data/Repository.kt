package com.ralvelix.pitlog.data

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * One entry point for race data. Every write is stamped with its sync fields and
 * then hands off to [PitSync] when one is present.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class Repository(
    internal val dao: RaceDao,
    private val sync: PitSync? = null,
    private val preferences: SyncPreferences? = null,
) {

    // ---- cars ----

    fun observeCars(): Flow<List<Car>> = dao.observeCars()

    /**
     * The selection starts from the remembered car, or 0 (no car) when nothing is remembered or
     * there are no preferences.
     */
    private val selected = MutableStateFlow(preferences?.selectedCarId ?: 0L)

    /** The selected car, followed live so a rename is reflected at once. */
    fun observeSelectedCar(): Flow<Car?> = observeSelectedCar(selected)

    /** Nights for the selected car only, with their runs. */
    fun observeNightsWithRuns(): Flow<List<NightWithRuns>> = observeNightsWithRuns(selected)

    fun observeNight(id: Long): Flow<RaceNight?> = dao.observeNight(id)
    fun observeRuns(nightId: Long): Flow<List<RunLog>> = dao.observeRuns(nightId)
    fun observeRun(id: Long): Flow<RunLog?> = dao.observeRun(id)

    /** Setup sheets for the selected car only. */
    fun observeSetupSheets(): Flow<List<SetupSheet>> = observeSetupSheets(selected)

    /** Saves the car's starting setup: inserted when new, otherwise updated in place. */
    suspend fun saveOriginalSetup(sheet: SetupSheet) {
        val stamped = stampSheet(sheet)
        // An id of 0 means the sheet has not been stored yet.
        if (stamped.id == 0L) dao.insertSetupSheet(stamped) else dao.updateSetupSheet(stamped)

        sync?.launchAutomatic()
    }

    /** Records a setup change as a new sheet, leaving earlier ones untouched. */
    suspend fun logSetupChange(sheet: SetupSheet) {
        val stamped = stampSheet(sheet)
        // This always inserts, so earlier sheets stay as the history of changes.
        dao.insertSetupSheet(stamped)

        sync?.launchAutomatic()
    }

    /** Track names used with the selected car. */
    fun observeTrackNames(): Flow<List<String>> = observeTrackNames(selected)

    suspend fun getNight(id: Long): RaceNight? = dao.getNight(id)
    suspend fun getRun(id: Long): RunLog? = dao.getRun(id)

    /** The latest run of a night, and the one before a given run. */
    suspend fun latestRun(nightId: Long): RunLog? = dao.latestRun(nightId)
    suspend fun previousRun(nightId: Long, before: Long): RunLog? =
        dao.previousRun(nightId, before)

    /** Sets the car everything is scoped to and remembers it; `0` means none. */
    fun selectCar(id: Long) {
        selected.value = id
        preferences?.selectedCarId = id
    }

    /** The selected car if it still exists and isn't deleted, else null. */
    suspend fun selectedCar(): Car? = dao.carById(selected.value)?.takeUnless { it.deleted }

    /** A fresh car with a new token, selected right away. */
    suspend fun addCar(): Car {
        val now = System.currentTimeMillis()
        val car = Car(
            carName = "New car",
            raceClass = "Hobby Stock",
            discipline = "Oval",
            token = newCarToken(),
            updatedAt = now,
            pending = true,
        )

        val id = dao.insertCar(car)
        selectCar(id)
        sync?.launchAutomatic()

        // The inserted row's generated id is copied in, since `car` itself still has the default
        // id.
        return car.copy(id = id)
    }

    /**
     * Joins a car by its token and selects it.
     *
     * "" means joined; otherwise the returned string is the reason it failed.
     */
    suspend fun joinCar(raw: String): String {
        val token = cleanCarToken(raw)
        // The check runs on the cleaned token, so raw input that differs only in what
        // cleanCarToken removes is still accepted.
        if (!isEightDigitToken(token)) return "That token doesn't look right."

        val existing = dao.carByToken(token)
        // An unknown token gets a placeholder with updatedAt 0, and no sync is launched from here.
        if (existing == null) {
            // Not known here yet: a placeholder row, left clean.
            val id = dao.insertCar(
                Car(
                    carName = "Shared car",
                    raceClass = "Hobby Stock",
                    discipline = "Oval",
                    token = token,
                    updatedAt = 0L,
                    pending = false,
                ),
            )
            selectCar(id)
            return ""
        }

        // A deleted car with this token is brought back.
        if (existing.deleted) dao.updateCar(existing.copy(deleted = false))
        selectCar(existing.id)
        return ""
    }

    suspend fun removeCar(id: Long) {
        val car = dao.carById(id) ?: return
        dao.updateCar(car.copy(deleted = true))
        // The selection moves only when the removed car was the one selected.
        if (selected.value != id) return

        // Move the selection to another live car, or to none.
        val next = dao.activeCars().firstOrNull { it.id != id }
        // The id filter keeps the just-removed car out even if activeCars still returns it, and 0
        // means no car is left.
        selectCar(next?.id ?: 0L)
    }

    // ---- writes ----
    //
    // Every write here stamps its sync fields and marks the row dirty, so the next
    // sync picks it up.

    suspend fun saveNight(night: RaceNight): Long {
        val stamped = stampNight(night)

        val id = when {
            stamped.id == 0L -> dao.insertNight(stamped)
            else -> {
                dao.updateNight(stamped)

                stamped.id
            }
        }

        sync?.launchAutomatic()

        return id
    }

    /** Tombstones a night and its runs, so the delete is synced too. */
    suspend fun deleteNight(id: Long) {
        val night = dao.nightById(id) ?: return
        val now = System.currentTimeMillis()

        // The night and its runs share one timestamp for this delete.
        dao.updateNight(night.copy(updatedAt = now, deleted = true, pending = true))

        for (run in dao.runsForNight(id)) {
            dao.updateRun(run.copy(updatedAt = now, deleted = true, pending = true))
        }

        sync?.launchAutomatic()
    }

    suspend fun saveRun(run: RunLog): Long {
        val stamped = stampRun(run)

        val id = when {
            stamped.id == 0L -> dao.insertRun(stamped)
            else -> {
                dao.updateRun(stamped)

                stamped.id
            }
        }

        sync?.launchAutomatic()

        return id
    }

    suspend fun deleteRun(id: Long) {
        val run = dao.runById(id) ?: return

        dao.updateRun(run.copy(updatedAt = System.currentTimeMillis(), deleted = true, pending = true))

        sync?.launchAutomatic()
    }

    suspend fun saveCar(car: Car) {
        // An unknown id is ignored. Only name, class and discipline come from the argument, and
        // the token and deleted flag stay as stored.
        val existing = dao.carById(car.id) ?: return

        dao.updateCar(
            existing.copy(
                carName = car.carName,
                raceClass = car.raceClass,
                discipline = car.discipline,
                updatedAt = System.currentTimeMillis(),
                pending = true,
            ),
        )

        sync?.launchAutomatic()
    }

    // ---- sync ----

    /** The saved sync address, or empty. */
    fun syncAddress(): String = sync?.address.orEmpty()

    /** The last sync status, or empty. */
    fun syncStatus(): String = sync?.status.orEmpty()

    fun saveAddress(address: String) {
        sync?.saveAddress(address)
    }

    /**
     * Without sync this reports automatic sync as enabled.
     */
    fun syncAutomaticEnabled(): Boolean = sync?.automatic ?: true

    fun setSyncAutomatic(enabled: Boolean) {
        sync?.automatic = enabled
    }

    /** Whether a sync is in progress; always false without sync. */
    fun syncRefreshing(): Flow<Boolean> = sync?.refreshing ?: flowOf(false)

    /** Runs a sync, returning a status string. */
    suspend fun syncNow(): String = sync?.run() ?: "Sync isn't available on this phone."

    suspend fun syncAutomatic() {
        sync?.syncAutomatic()
    }

    private suspend fun stampNight(night: RaceNight): RaceNight {
        // Only rows already stored (non-zero id) are looked up, so their fields can be carried
        // over.
        val existing = night.id.takeIf { it != 0L }?.let { dao.nightById(it) }

        // Keep the row's car; fall back to the stored row's, then the selection.
        val carId = night.carId.takeIf { it != 0L }
            ?: (existing?.carId)?.takeIf { it != 0L }
            ?: selected.value

        // A blank syncId takes the stored row's, and a new UUID is made only when neither has one,
        // so a row keeps the same key across edits.
        val syncId = night.syncId.ifBlank {
            existing?.syncId?.takeIf { it.isNotBlank() } ?: newSyncId()
        }

        return night.copy(syncId = syncId, updatedAt = System.currentTimeMillis(), pending = true, carId = carId)
    }

    private suspend fun stampRun(run: RunLog): RunLog {
        val existing = run.id.takeIf { it != 0L }?.let { dao.runById(it) }
        val parent = dao.nightById(run.nightId)

        // Fall back to the stored run's night key, then to the night's own syncId.
        var nightSyncId = run.nightSyncId.ifBlank { (existing?.nightSyncId)?.ifBlank { null } ?: parent?.syncId }.orEmpty()

        // A night needs a syncId to be referenced at all — create it before the run points at it.
        if (nightSyncId.isBlank() && parent != null) {
            // The night is marked dirty with a fresh syncId, so it is synced along with the run
            // that now points at it.
            val healed = parent.copy(syncId = newSyncId(), updatedAt = System.currentTimeMillis(), pending = true)

            dao.updateNight(healed)

            nightSyncId = healed.syncId
        }

        // Same rule as nights: an edited run keeps its stored syncId.
        val syncId = run.syncId.ifBlank {
            existing?.syncId?.takeIf { it.isNotBlank() } ?: newSyncId()
        }

        return run.copy(
            syncId = syncId,
            nightSyncId = nightSyncId,
            updatedAt = System.currentTimeMillis(),
            pending = true,
        )
    }

    private suspend fun stampSheet(sheet: SetupSheet): SetupSheet {
        val existing = sheet.id.takeIf { it != 0L }?.let { dao.sheetById(it) }

        // Same fallback as nights: the sheet's car, then the stored sheet's, then the selection,
        // which may be 0.
        val carId = sheet.carId.takeIf { it != 0L }
            ?: (existing?.carId)?.takeIf { it != 0L }
            ?: selected.value

        // An updated sheet keeps its stored syncId; only new sheets get a fresh one.
        val syncId = sheet.syncId.ifBlank {
            existing?.syncId?.takeIf { it.isNotBlank() } ?: newSyncId()
        }

        return sheet.copy(syncId = syncId, updatedAt = System.currentTimeMillis(), pending = true, carId = carId)
    }

    private fun newSyncId() = UUID.randomUUID().toString()
}

suspend fun ensureCars(dao: RaceDao, preferences: SyncPreferences) {
    dao.everyCar().forEach { car ->
        if (car.deleted) return@forEach
        // An untouched placeholder car with no nights and no sheets is soft-deleted.
        val defaultCar = car.updatedAt == 1L &&
            car.carName == "1976 Chevy Camaro" &&
            car.raceClass == "Hobby Stock" &&
            car.discipline == "Oval" &&
            dao.nightCount(car.id) == 0 &&
            dao.sheetCount(car.id) == 0
        if (defaultCar) {
            dao.updateCar(car.copy(deleted = true, pending = false))
            return@forEach
        }
        // Every car needs an 8-digit token. It is derived from the car's current token,
        // or the preference token when that is blank, and is random when both are blank.
        if (!isEightDigitToken(car.token)) {
            // A non-blank invalid token is hashed rather than replaced, so the same old token
            // always maps to the same new one.
            val seed = car.token.takeIf { it.isNotBlank() } ?: preferences.token.trim()
            val token = if (seed.isBlank()) newCarToken() else eightDigitToken(seed)
            dao.updateCar(
                car.copy(
                    token = token,
                    syncRev = 0L,
                    pending = true,
                )
            )
            // The car's nights, runs and sheets are marked pending along with the car once its
            // token changes.
            dao.markNightsPending(car.id)
            dao.markRunsPending(car.id)
            dao.markSheetsPending(car.id)
        }
    }

    val activeCars = dao.activeCars()
    if (activeCars.isEmpty()) {
        preferences.selectedCarId = 0L
    } else {
        val selected = preferences.selectedCarId
        // Selection falls back to the first active car when it is unset or points at a car that is
        // no longer active.
        if (selected == 0L || activeCars.none { it.id == selected }) {
            preferences.selectedCarId = activeCars.first().id
        }
    }
}

fun newCarToken(): String {
    val number = SecureRandom().nextInt(100_000_000)
    return String.format("%08d", number)
}

fun eightDigitToken(current: String): String {
    val bytes = MessageDigest.getInstance("SHA-256").digest(current.toByteArray())
    var n = 0L
    // First four digest bytes as an unsigned big-endian number.
    for (i in 0 until 4) {
        // Masking with 0xff stops sign extension of negative bytes, so a byte of -1 adds 255 and
        // the result stays in 0..4,294,967,295.
        n = (n shl 8) or (bytes[i].toLong() and 0xffL)
    }
    // The modulo keeps at most eight digits and %08d pads with leading zeros, e.g. 12,345 becomes
    // "00012345".
    return String.format("%08d", n % 100_000_000L)
}

fun isEightDigitToken(token: String): Boolean =
    token.length == 8 && token.all { it.isDigit() }

fun cleanCarToken(raw: String): String {
    // Only the first non-empty line counts, and a case-insensitive "token:" prefix is dropped.
    val first = raw.trim().lineSequence().firstOrNull()?.trim().orEmpty()
    val value = if (first.startsWith("token:", ignoreCase = true)) {
        first.substringAfter(":").trim()
    } else {
        first
    }
    return value.filterNot { it.isWhitespace() }.lowercase()
}
