package com.ralvelix.pitlog.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/** Data access for the app's reads and writes. */
@Dao
interface RaceDao {

    // ─── Cars ──────────────────────────────────────────────────────
    @Query("SELECT * FROM cars WHERE is_active = 1 ORDER BY display_name")
    fun observeCars(): Flow<List<Car>>

    /**
     * Emits null while no car has this id; unlike observeCars, inactive cars are included.
     */
    @Query("SELECT * FROM cars WHERE id = :id")
    fun observeCar(id: Long): Flow<Car?>

    /**
     * Not filtered by is_active; returns null when the id matches no car.
     */
    @Query("SELECT * FROM cars WHERE id = :id")
    suspend fun carById(id: Long): Car?

    /** The car matching a team token. */
    @Query("SELECT * FROM cars WHERE token = :token")
    suspend fun carByToken(token: String): Car?

    /** Every active car. */
    @Query("SELECT * FROM cars WHERE is_active = 1")
    suspend fun activeCars(): List<Car>

    /** Every car, active or not. */
    @Query("SELECT * FROM cars")
    suspend fun everyCar(): List<Car>

    /**
     * Returns the new row id; under Room's default conflict strategy a constraint clash aborts the
     * insert and throws.
     */
    @Insert
    suspend fun insertCar(car: Car): Long

    /**
     * Matches the row by primary key; a car with no stored row updates nothing.
     */
    @Update
    suspend fun updateCar(car: Car)

    // ─── Race nights ───────────────────────────────────────────────
    @Query("SELECT * FROM race_nights WHERE car_id = :carId ORDER BY date DESC")
    fun observeNightsWithRuns(carId: Long): Flow<List<NightWithRuns>>

    @Query("SELECT * FROM race_nights WHERE id = :id")
    fun observeNight(id: Long): Flow<RaceNight?>

    @Query("SELECT * FROM race_nights WHERE id = :id")
    suspend fun getNight(id: Long): RaceNight?

    @Query("SELECT * FROM race_nights WHERE id = :id")
    suspend fun nightById(id: Long): RaceNight?

    @Query("SELECT * FROM race_nights WHERE car_id = :carId AND sync_state != 'SYNCED'")
    suspend fun pendingNights(carId: Long): List<RaceNight>

    @Insert
    suspend fun insertNight(night: RaceNight): Long

    @Update
    suspend fun updateNight(night: RaceNight)

    // ─── Runs ──────────────────────────────────────────────────────
    @Query("SELECT * FROM runs WHERE race_night_id = :nightId ORDER BY id")
    fun observeRuns(nightId: Long): Flow<List<RunLog>>

    /**
     * Ascending id, the same order observeRuns emits.
     */
    @Query("SELECT * FROM runs WHERE race_night_id = :nightId ORDER BY id")
    suspend fun runsForNight(nightId: Long): List<RunLog>

    /** The most recent run logged on a night. */
    @Query("SELECT * FROM runs WHERE race_night_id = :nightId ORDER BY id DESC LIMIT 1")
    suspend fun latestRun(nightId: Long): RunLog?

    /** The run logged on a night just before a given run id. */
    @Query(
        "SELECT * FROM runs WHERE race_night_id = :nightId AND id < :before " +
            "ORDER BY id DESC LIMIT 1",
    )
    /**
     * Returns null when no run on that night has a smaller id; "previous" follows id order, not
     * any time column.
     */
    suspend fun previousRun(nightId: Long, before: Long): RunLog?

    @Query(
        "SELECT * FROM runs WHERE sync_state != 'SYNCED' AND race_night_id IN " +
            "(SELECT id FROM race_nights WHERE car_id = :carId)",
    )
    /**
     * A run belongs to a car only through its night, so a run counts here when its race_night_id
     * points at one of this car's nights.
     */
    suspend fun pendingRuns(carId: Long): List<RunLog>

    @Query("SELECT * FROM runs WHERE id = :id")
    suspend fun getRun(id: Long): RunLog?

    @Query("SELECT * FROM runs WHERE id = :id")
    fun observeRun(id: Long): Flow<RunLog?>

    /**
     * Unlike nightBySyncId and sheetBySyncId, this lookup is not limited to one car, so it can
     * match a run of any car.
     */
    @Query("SELECT * FROM runs WHERE sync_id = :syncId")
    suspend fun runBySyncId(syncId: String): RunLog?

    /** The night a global id refers to, scoped to one car. */
    @Query("SELECT * FROM race_nights WHERE sync_id = :syncId AND car_id = :carId")
    suspend fun nightBySyncId(syncId: String, carId: Long): RaceNight?

    /** The setup sheet a global id refers to, scoped to one car. */
    @Query("SELECT * FROM setup_sheets WHERE sync_id = :syncId AND car_id = :carId")
    suspend fun sheetBySyncId(syncId: String, carId: Long): SetupSheet?

    @Insert
    suspend fun insertRun(run: RunLog): Long

    @Update
    suspend fun updateRun(run: RunLog)

    // ─── Setup sheets ──────────────────────────────────────────────
    @Query("SELECT * FROM setup_sheets WHERE car_id = :carId ORDER BY created_at DESC")
    fun observeSetupSheets(carId: Long): Flow<List<SetupSheet>>

    @Query("SELECT * FROM setup_sheets WHERE id = :id")
    suspend fun sheetById(id: Long): SetupSheet?

    @Query("SELECT * FROM setup_sheets WHERE car_id = :carId AND sync_state != 'SYNCED'")
    suspend fun pendingSheets(carId: Long): List<SetupSheet>

    @Insert
    suspend fun insertSetupSheet(sheet: SetupSheet): Long

    @Update
    suspend fun updateSetupSheet(sheet: SetupSheet)

    /** A car's nights that have no global id yet. */
    @Query("SELECT * FROM race_nights WHERE car_id = :carId AND sync_id IS NULL ORDER BY date, id")
    suspend fun nightsMissingSyncId(carId: Long): List<RaceNight>

    /** A car's runs that have no global id yet. */
    @Query(
        "SELECT * FROM runs WHERE sync_id IS NULL AND race_night_id IN " +
            "(SELECT id FROM race_nights WHERE car_id = :carId) ORDER BY id",
    )
    /**
     * Uses the same night-based car scoping as pendingRuns, with the lowest id first.
     */
    suspend fun runsMissingSyncId(carId: Long): List<RunLog>

    /** A car's setup sheets that have no global id yet. */
    @Query("SELECT * FROM setup_sheets WHERE car_id = :carId AND sync_id IS NULL ORDER BY created_at, id")
    suspend fun sheetsMissingSyncId(carId: Long): List<SetupSheet>

    /** Flags every one of a car's nights as pending. */
    @Query("UPDATE race_nights SET sync_state = 'PENDING' WHERE car_id = :carId")
    suspend fun markNightsPending(carId: Long)

    /**
     * Resets every run on the car's nights, whatever its current state, using the same night-based
     * scoping as pendingRuns.
     */
    @Query(
        "UPDATE runs SET sync_state = 'PENDING' WHERE race_night_id IN " +
            "(SELECT id FROM race_nights WHERE car_id = :carId)",
    )
    suspend fun markRunsPending(carId: Long)

    /**
     * Flags all of the car's sheets, including ones already synced.
     */
    @Query("UPDATE setup_sheets SET sync_state = 'PENDING' WHERE car_id = :carId")
    suspend fun markSheetsPending(carId: Long)

    // ─── Helpers ───────────────────────────────────────────────────
    /** How many nights this car has logged. */
    @Query("SELECT COUNT(*) FROM race_nights WHERE car_id = :carId")
    suspend fun nightCount(carId: Long): Int

    /** How many setup sheets this car has. */
    @Query("SELECT COUNT(*) FROM setup_sheets WHERE car_id = :carId")
    suspend fun sheetCount(carId: Long): Int

    /** Distinct track names already used on this car, for autocomplete suggestions. */
    @Query("SELECT DISTINCT track_name FROM race_nights WHERE car_id = :carId AND track_name != '' ORDER BY track_name")
    fun observeTrackNames(carId: Long): Flow<List<String>>

    @Query("SELECT * FROM runs WHERE id = :id")
    suspend fun runById(id: Long): RunLog?
}
