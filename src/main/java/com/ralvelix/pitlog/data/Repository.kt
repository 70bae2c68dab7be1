package com.ralvelix.pitlog.data

import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * One entry point for race data. Every write is stamped with its sync fields and
 * then hands off to [PitSync] when one is present.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class Repository(
    private val dao: RaceDao,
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
    fun observeSelectedCar(): Flow<Car?> = selected
        .flatMapLatest { id -> dao.observeCar(id) }
        .map { car -> car?.takeUnless { it.deleted } }

    /** Nights for the selected car only, with their runs. */
    fun observeNightsWithRuns(): Flow<List<NightWithRuns>> =
        selected.flatMapLatest { id -> dao.observeNightsWithRuns(id) }

    fun observeNight(id: Long): Flow<RaceNight?> = dao.observeNight(id)
    fun observeRuns(nightId: Long): Flow<List<RunLog>> = dao.observeRuns(nightId)
    fun observeRun(id: Long): Flow<RunLog?> = dao.observeRun(id)

    /** Setup sheets for the selected car only. */
    fun observeSetupSheets(): Flow<List<SetupSheet>> =
        selected.flatMapLatest { id -> dao.observeSheets(id) }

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
    fun observeTrackNames(): Flow<List<String>> =
        selected.flatMapLatest { id -> dao.observeTrackNames(id) }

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
            dirty = true,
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
                    dirty = false,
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
        dao.updateNight(night.copy(updatedAt = now, deleted = true, dirty = true))

        for (run in dao.runsForNight(id)) {
            dao.updateRun(run.copy(updatedAt = now, deleted = true, dirty = true))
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

        dao.updateRun(run.copy(updatedAt = System.currentTimeMillis(), deleted = true, dirty = true))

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
                dirty = true,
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

        return night.copy(syncId = syncId, updatedAt = System.currentTimeMillis(), dirty = true, carId = carId)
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
            val healed = parent.copy(syncId = newSyncId(), updatedAt = System.currentTimeMillis(), dirty = true)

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
            dirty = true,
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

        return sheet.copy(syncId = syncId, updatedAt = System.currentTimeMillis(), dirty = true, carId = carId)
    }

    private fun newSyncId() = UUID.randomUUID().toString()
}
