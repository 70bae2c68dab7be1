/*
 * Maps the race_nights, runs, setup_sheets and cars tables to RaceNight, RunLog, SetupSheet and
 * Car objects for the RaceDao interface, all over one RoomDatabase. Writes go through the insert
 * and update adapters held in fields, each call inside a read-write transaction opened by
 * performSuspending. One-shot reads use read-only connections without a transaction. Observe
 * methods wrap the same kind of query in createFlow, so it runs again whenever a listed table
 * changes. Each reader prepares a statement, binds parameters from index 1, finds column positions
 * by name, converts each row field by field and closes the statement in finally or use. Nights are
 * paired with their runs through a second, batched query keyed on night id.
 */
package com.ralvelix.pitlog.data

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

// Room-generated implementation of RaceDao.
@Suppress("ktlint", "EnumEntryName", "StringTemplate", "WhenEntryNotBranch", "ControlFlowWithEmptyBody", "UnusedVariable", "MayBeConstant")
class RaceDao_Impl(
  private val __db: RoomDatabase,
) : RaceDao {
  /**
   * Insert adapter for RaceNight rows, built once with this object and reused by every insertNight
   * call. insertNight hands it the open writer connection and the entity, and it returns the id of
   * the new row. What happens on a conflicting key is decided inside the adapter class, not here,
   * so a change to conflict behaviour belongs in that class rather than in insertNight.
   */
  private val insertAdapterOfRaceNight: EntityInsertAdapter<RaceNight> = RaceNightInsertAdapter()

  /**
   * Update adapter for RaceNight, used only by updateNight. Its handle method returns how many
   * rows it changed, but updateNight drops that count, so callers cannot tell whether any stored
   * night matched the entity they passed.
   */
  private val updateAdapterOfRaceNight: EntityDeleteOrUpdateAdapter<RaceNight> =
      RaceNightUpdateAdapter()

  /**
   * Insert adapter for RunLog rows, reused by insertRun for every call; it returns the new row id,
   * which observeRun, getRun and runById later bind as their id parameter.
   */
  private val insertAdapterOfRunLog: EntityInsertAdapter<RunLog> = RunLogInsertAdapter()

  /**
   * Update adapter for RunLog, driven by updateRun. As with the other update adapters, the
   * changed-row count it produces is ignored by the caller in this class.
   */
  private val updateAdapterOfRunLog: EntityDeleteOrUpdateAdapter<RunLog> = RunLogUpdateAdapter()

  /**
   * Insert adapter for SetupSheet rows; insertSetupSheet returns the id it reports, the same value
   * sheetById binds to fetch the sheet back.
   */
  private val insertAdapterOfSetupSheet: EntityInsertAdapter<SetupSheet> = SetupSheetInsertAdapter()

  /**
   * Update adapter for SetupSheet, used by updateSetupSheet. A change through it invalidates
   * setup_sheets, which is the table observeSetupSheets watches, so that flow queries again after
   * each update.
   */
  private val updateAdapterOfSetupSheet: EntityDeleteOrUpdateAdapter<SetupSheet> =
      SetupSheetUpdateAdapter()

  /**
   * Insert adapter for Car rows. The id it returns for a new car is the carId value that the
   * night, sheet, count and pending methods in this class take as their filter.
   */
  private val insertAdapterOfCar: EntityInsertAdapter<Car> = CarInsertAdapter()

  /**
   * Update adapter for Car, used by updateCar. Since observeCars and observeCar both watch the
   * cars table, any update passed through here makes both flows re-run their queries.
   */
  private val updateAdapterOfCar: EntityDeleteOrUpdateAdapter<Car> = CarUpdateAdapter()

  /**
   * Writes one RaceNight and returns the row id the insert adapter reports. The call suspends
   * until the write transaction ends; if the adapter throws, the transaction is rolled back and
   * the exception reaches the caller, so no partial row is left behind. Because race_nights
   * changes, every flow in this class that lists race_nights, including observeNightsWithRuns and
   * observeTrackNames, queries again afterwards.
   */
  override suspend fun insertNight(night: RaceNight): Long {
    // The flag pair is read-only false and in-transaction true, so the insert gets a writer
    // connection inside its own transaction. Every write method in this class passes this pair,
    // and every one-shot read passes the opposite pair, true and false.
    val _result = performSuspending(__db, false, true) { _connection ->
      insertAdapterOfRaceNight.insertAndReturnId(_connection, night)
    }
    return _result
  }

  /**
   * Stores a RunLog and returns its new row id. Nothing here checks that the run's nightId names
   * an existing night; observeRuns, runsForNight, latestRun and the nested lists of
   * observeNightsWithRuns all find the run only through that nightId column, so a wrong value
   * hides it from those readers.
   */
  override suspend fun insertRun(run: RunLog): Long {
    val _result = performSuspending(__db, false, true) { _connection ->
      insertAdapterOfRunLog.insertAndReturnId(_connection, run)
    }
    return _result
  }

  /**
   * Stores a SetupSheet and returns its row id. The sheet shows up in observeSetupSheets for its
   * carId at once, unless its deleted flag is set, because the write touches setup_sheets, the one
   * table that flow watches.
   */
  override suspend fun insertSetupSheet(sheet: SetupSheet): Long {
    val _result = performSuspending(__db, false, true) { _connection ->
      insertAdapterOfSetupSheet.insertAndReturnId(_connection, sheet)
    }
    return _result
  }

  /**
   * Stores a Car and returns its row id. That id becomes the carId which nightCount, sheetCount,
   * pendingNights, pendingSheets and the mark methods bind when they filter by car.
   */
  override suspend fun insertCar(car: Car): Long {
    val _result = performSuspending(__db, false, true) { _connection ->
      insertAdapterOfCar.insertAndReturnId(_connection, car)
    }
    return _result
  }

  /**
   * Rewrites an existing night through the update adapter inside a write transaction. The
   * affected-row count from handle is discarded, so an update that matches no stored row finishes
   * quietly instead of failing. The write touches race_nights, so observeNight,
   * observeNightsWithRuns and observeTrackNames all emit again afterwards.
   */
  override suspend fun updateNight(night: RaceNight) {
    performSuspending(__db, false, true) { _connection ->
      updateAdapterOfRaceNight.handle(_connection, night)
    }
  }

  /**
   * Rewrites an existing run. The runs table is watched by observeRuns, observeRun and
   * observeNightsWithRuns, so each of those re-queries after this call; the changed-row count is
   * not returned to the caller.
   */
  override suspend fun updateRun(run: RunLog) {
    performSuspending(__db, false, true) { _connection ->
      updateAdapterOfRunLog.handle(_connection, run)
    }
  }

  /**
   * Rewrites an existing setup sheet in a write transaction; only observeSetupSheets among the
   * flows here depends on setup_sheets and so reacts to it.
   */
  override suspend fun updateSetupSheet(sheet: SetupSheet) {
    performSuspending(__db, false, true) { _connection ->
      updateAdapterOfSetupSheet.handle(_connection, sheet)
    }
  }

  /**
   * Rewrites an existing car in a write transaction. Because observeCars and observeCar watch
   * cars, both emit a fresh value afterwards, even for a car whose deleted flag was just set.
   */
  override suspend fun updateCar(car: Car) {
    performSuspending(__db, false, true) { _connection ->
      updateAdapterOfCar.handle(_connection, car)
    }
  }

  /**
   * Streams the non-deleted nights of one car, each paired with its runs. The night query is
   * walked twice on one statement: the first pass collects night ids into a LongSparseArray, a
   * helper then loads the runs for all those ids with one batched query, and the second pass
   * builds NightWithRuns objects that take the filled lists. The flow re-runs on a change to
   * either table, so editing a single run rebuilds the whole list.
   */
  override fun observeNightsWithRuns(carId: Long): Flow<List<NightWithRuns>> {
    // Newest day first; for two nights on the same dateEpochDay the higher id comes first. With
    // nights (id 4, day 200), (id 7, day 200) and (id 2, day 210) the order is 2, 7, 4. Rows with
    // a nonzero deleted flag fail the deleted = 0 test and are left out.
    val _sql: String =
        "SELECT * FROM race_nights WHERE deleted = 0 AND carId = ? ORDER BY dateEpochDay DESC, id DESC"
    // The true argument runs the block inside a transaction. The second pass re-executes the night
    // query after reset, and the checkNotNull on each map lookup relies on it returning only ids
    // the first pass registered; the transaction keeps both passes and the runs query on one
    // snapshot. Both tables are listed because the emitted value depends on rows from each.
    return createFlow(__db, true, arrayOf("runs", "race_nights")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The car id is the only parameter and goes to index 1; statement parameters count from 1
        // while result columns count from 0.
        _stmt.bindLong(_argIndex, carId)
        // Column positions are looked up by name once per emission, before any row is read, and
        // reused for every row. getColumnIndexOrThrow throws when a name is absent, so a renamed
        // table column makes the flow fail on its first query rather than silently reading the
        // wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateEpochDay: Int = getColumnIndexOrThrow(_stmt, "dateEpochDay")
        val _columnIndexOfTrackName: Int = getColumnIndexOrThrow(_stmt, "trackName")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfAirTempF: Int = getColumnIndexOrThrow(_stmt, "airTempF")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // Keys are night ids and values are the run lists being filled. The lists created here are
        // the very objects later handed to NightWithRuns, which is how the helper's additions
        // reach the emitted result without copying.
        val _collectionRuns: LongSparseArray<MutableList<RunLog>> = LongSparseArray()
        // First pass: reads only the id column of each night row to register an empty list per
        // night. No RaceNight objects exist yet at this point.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // A key is registered once; if the same id appeared on a second row, the existing list
          // would be kept rather than replaced, so runs already planned for it would not be lost.
          if (!_collectionRuns.containsKey(_tmpKey)) {
            _collectionRuns.put(_tmpKey, mutableListOf())
          }
        }
        // reset rewinds the statement so the next step starts again at the first row. SQLite keeps
        // the bound carId across a reset, which is why the parameter is not bound again before the
        // second pass.
        _stmt.reset()
        // Fills every list in the map with the runs whose nightId matches, using a separate
        // statement on the same connection. When the car has no non-deleted nights the map is
        // empty and the helper returns without preparing anything.
        __fetchRelationshiprunsAscomRalvelixPitlogDataRunLog(_connection, _collectionRuns)
        val _result: MutableList<NightWithRuns> = mutableListOf()
        // Second pass over the same rows: builds each RaceNight field by field, then attaches the
        // list prepared for its id. Row order here follows the ORDER BY, so the emitted list keeps
        // the newest-first order.
        while (_stmt.step()) {
          val _item_1: NightWithRuns
          val _tmpNight: RaceNight
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          // Nullable numeric columns are tested with isNull first, because getLong on a NULL
          // column yields 0. Without the test, a night with no air temperature would come back as
          // 0 instead of null, and callers could not tell an unrecorded value from a real zero.
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            // toInt keeps only the low 32 bits of the Long, so a stored value outside the Int
            // range would wrap to a different number instead of failing.
            _tmpAirTempF = _stmt.getLong(_columnIndexOfAirTempF).toInt()
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // Real-valued nullable columns follow the same pattern through getDouble, which would
          // otherwise turn NULL into 0.0.
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Booleans are stored as integers and read through an Int: any nonzero value gives true,
          // and only 0 gives false.
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          // Arguments are positional and must follow the RaceNight constructor's parameter order
          // exactly. There are seven such calls in this class, one per night reader, and adding or
          // reordering a RaceNight property means changing each of them along with the column
          // lookups.
          _tmpNight =
              RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
          val _tmpRunsCollection: MutableList<RunLog>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // checkNotNull throws IllegalStateException if the second pass meets an id the first
          // pass never registered; the surrounding transaction is what prevents that. A night
          // without runs still gets the empty list created in the first pass, so its runs are
          // never null.
          _tmpRunsCollection = checkNotNull(_collectionRuns.get(_tmpKey_1))
          _item_1 = NightWithRuns(_tmpNight,_tmpRunsCollection)
          _result.add(_item_1)
        }
        // The list becomes the block's value, which createFlow emits; a car with no matching
        // nights produces an empty list, not null.
        _result
      } finally {
        // Closing in finally releases the night statement even if a column lookup, the runs helper
        // or checkNotNull throws, so a failed emission does not leave a prepared statement open on
        // the connection.
        _stmt.close()
      }
    }
  }

  /**
   * Streams one night by id, emitting null when no row has that id or its deleted flag is set, and
   * a new RaceNight each time race_nights changes. Only race_nights is watched, so edits to the
   * night's runs do not cause a new emission here.
   */
  override fun observeNight(id: Long): Flow<RaceNight?> {
    val _sql: String = "SELECT * FROM race_nights WHERE id = ? AND deleted = 0"
    // false means no transaction is opened; a single SELECT statement reads one consistent state
    // on its own.
    return createFlow(__db, false, arrayOf("race_nights")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // The block runs again on every invalidation, so these name lookups are repeated per
        // emission rather than cached between emissions.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateEpochDay: Int = getColumnIndexOrThrow(_stmt, "dateEpochDay")
        val _columnIndexOfTrackName: Int = getColumnIndexOrThrow(_stmt, "trackName")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfAirTempF: Int = getColumnIndexOrThrow(_stmt, "airTempF")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // _result is assigned on exactly one of the two branches below, which Kotlin checks for a
        // val declared without an initializer.
        val _result: RaceNight?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            _tmpAirTempF = _stmt.getLong(_columnIndexOfAirTempF).toInt()
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          _result =
              RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          // No row: either no night has this id or its deleted flag is nonzero. The caller
          // receives null in both cases and cannot tell them apart.
          _result = null
        }
        _result
      } finally {
        // The statement is closed whether a row was found or not, and also when a conversion
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot form of observeNight with the identical query: the non-deleted night with this id, or
   * null. It differs from nightById, which returns the row whatever its deleted flag holds.
   */
  public override suspend fun getNight(id: Long): RaceNight? {
    val _sql: String = "SELECT * FROM race_nights WHERE id = ? AND deleted = 0"
    // The true, false pair asks for a read-only connection without a transaction, which suffices
    // for a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // id is bound at index 1, the only ? in the query text.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateEpochDay: Int = getColumnIndexOrThrow(_stmt, "dateEpochDay")
        val _columnIndexOfTrackName: Int = getColumnIndexOrThrow(_stmt, "trackName")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfAirTempF: Int = getColumnIndexOrThrow(_stmt, "airTempF")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // Declared here and set on both branches; the value of the if statement is not used, only
        // this variable.
        val _result: RaceNight?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            _tmpAirTempF = _stmt.getLong(_columnIndexOfAirTempF).toInt()
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          // Same positional RaceNight construction as in the other night readers; the argument
          // order must match the class.
          _result = RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          _result = null
        }
        _result
      } finally {
        // The finally runs after the block's value has been computed, so the returned RaceNight is
        // already fully built when the statement closes.
        _stmt.close()
      }
    }
  }

  /**
   * Looks a night up by id without the deleted filter, so a soft-deleted night is still returned
   * with deleted = true. Use getNight when deleted rows must stay hidden.
   */
  override suspend fun nightById(id: Long): RaceNight? {
    // LIMIT 1 lets SQLite stop after the first match; the code below reads only one row in any
    // case.
    val _sql: String = "SELECT * FROM race_nights WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id parameter goes to index 1; no other parameter exists in this query.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateEpochDay: Int = getColumnIndexOrThrow(_stmt, "dateEpochDay")
        val _columnIndexOfTrackName: Int = getColumnIndexOrThrow(_stmt, "trackName")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfAirTempF: Int = getColumnIndexOrThrow(_stmt, "airTempF")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // Holds the single mapped night or null; nothing in this method filters on the deleted or
        // pending flags afterwards.
        val _result: RaceNight?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            _tmpAirTempF = _stmt.getLong(_columnIndexOfAirTempF).toInt()
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          _result = RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          // Only an absent id yields null here, since deleted rows still match this query.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a night by syncId within one car. Both conditions must hold, so the same syncId stored
   * under another carId is not returned. There is no deleted filter, so soft-deleted nights are
   * found as well.
   */
  override suspend fun nightBySyncId(syncId: String, carId: Long): RaceNight? {
    // With LIMIT 1 and no ORDER BY, if several rows share this syncId and carId, which one comes
    // back is left to SQLite.
    val _sql: String = "SELECT * FROM race_nights WHERE syncId = ? AND carId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // syncId goes to index 1 as text and carId to index 2 as an integer, in the order the ?
        // markers appear in the SQL.
        _stmt.bindText(_argIndex, syncId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, carId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateEpochDay: Int = getColumnIndexOrThrow(_stmt, "dateEpochDay")
        val _columnIndexOfTrackName: Int = getColumnIndexOrThrow(_stmt, "trackName")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfAirTempF: Int = getColumnIndexOrThrow(_stmt, "airTempF")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // Null here means no night of this car carries the given syncId at all, deleted or not.
        val _result: RaceNight?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            _tmpAirTempF = _stmt.getLong(_columnIndexOfAirTempF).toInt()
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          _result = RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          // Returned when step finds no row for the syncId and carId pair.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every night of one car whose pending column equals 1, deleted ones included, in
   * whatever order SQLite yields since the query has no ORDER BY. markNightsPending sets this flag
   * on all of a car's nights.
   */
  override suspend fun pendingNights(carId: Long): List<RaceNight> {
    // pending = 1 matches only the integer 1, while the reader below turns any nonzero value into
    // true. Booleans written through Room are stored as 1 or 0, so rows written by this class
    // match as expected.
    val _sql: String = "SELECT * FROM race_nights WHERE pending = 1 AND carId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // carId is bound at index 1; the pending value is a literal in the SQL, not a parameter.
        _stmt.bindLong(_argIndex, carId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateEpochDay: Int = getColumnIndexOrThrow(_stmt, "dateEpochDay")
        val _columnIndexOfTrackName: Int = getColumnIndexOrThrow(_stmt, "trackName")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfAirTempF: Int = getColumnIndexOrThrow(_stmt, "airTempF")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // Collects one RaceNight per matching row; an empty list is returned when nothing is
        // pending for the car.
        val _result: MutableList<RaceNight> = mutableListOf()
        // step returns false once the rows are exhausted, ending the loop; each true result leaves
        // one row ready to read.
        while (_stmt.step()) {
          val _item: RaceNight
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            _tmpAirTempF = _stmt.getLong(_columnIndexOfAirTempF).toInt()
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          _item = RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
          // Rows are appended in the order step delivers them, with no sorting applied.
          _result.add(_item)
        }
        _result
      } finally {
        // The finally closes the statement after the list is complete or when any row conversion
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns one car's nights whose syncId column holds empty text, including soft-deleted and
   * pending ones. The comparison is exact, so text made only of spaces is not empty and is not
   * returned.
   */
  public override suspend fun nightsMissingSyncId(carId: Long): List<RaceNight> {
    val _sql: String = "SELECT * FROM race_nights WHERE syncId = '' AND carId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // carId is bound at index 1 inside the try; the empty-text comparison is written into the
        // SQL itself.
        _stmt.bindLong(_argIndex, carId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateEpochDay: Int = getColumnIndexOrThrow(_stmt, "dateEpochDay")
        val _columnIndexOfTrackName: Int = getColumnIndexOrThrow(_stmt, "trackName")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfAirTempF: Int = getColumnIndexOrThrow(_stmt, "airTempF")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // The result list starts empty and grows by one RaceNight per row; no deduplication is
        // done.
        val _result: MutableList<RaceNight> = mutableListOf()
        while (_stmt.step()) {
          val _item: RaceNight
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            _tmpAirTempF = _stmt.getLong(_columnIndexOfAirTempF).toInt()
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          _item = RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
          _result.add(_item)
        }
        // The list is the value of the try expression and so the value returned from
        // performSuspending.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Streams the distinct track names one car has used, most recently used first, over non-deleted
   * nights only. Names differing only in letter case collapse into one entry, and names that are
   * blank or only whitespace are dropped.
   */
  override fun observeTrackNames(carId: Long): Flow<List<String>> {
    // Example: nights at "Track A" on day 120, "track a" on day 100 and "Track B" on day 110 form
    // two groups, the first with MAX(dateEpochDay) 120 and the second with 110, so the first group
    // is listed first; names with equal latest days are then sorted alphabetically ignoring case.
    // trimMargin strips each line up to its | and drops the blank first and last lines.
    val _sql: String = """
        |
        |        SELECT trackName FROM race_nights
        |        WHERE deleted = 0 AND carId = ? AND TRIM(trackName) != ''
        |        GROUP BY trackName COLLATE NOCASE
        |        ORDER BY MAX(dateEpochDay) DESC, trackName COLLATE NOCASE
        |        
        """.trimMargin()
    // Only race_nights is watched, the single table this query reads; no transaction is needed for
    // one statement.
    return createFlow(__db, false, arrayOf("race_nights")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Declared before the try so it can be returned after the finally has closed the statement.
      val _result: MutableList<String>
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, carId)
        // Created only after binding succeeds; if binding throws, the exception leaves the block
        // before any list exists.
        _result = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // The statement selects one column, so its value is read from position 0 directly
          // instead of being looked up by name.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      // Returned after the finally block, so the statement is already closed when createFlow
      // receives the list.
      _result
    }
  }

  /**
   * Streams the non-deleted runs of one night, newest recordedAt first, re-emitting whenever the
   * runs table changes. Only runs is consulted, so runs of a soft-deleted night are still returned
   * when its id is passed.
   */
  override fun observeRuns(nightId: Long): Flow<List<RunLog>> {
    // Runs with equal recordedAt have no tiebreaker, so their relative order is left to SQLite and
    // may differ between emissions.
    val _sql: String = "SELECT * FROM runs WHERE nightId = ? AND deleted = 0 ORDER BY recordedAt DESC"
    return createFlow(__db, false, arrayOf("runs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, nightId)
        // Each RunLog column is resolved by name, so SELECT * may return the columns in any order.
        // The batched helper near the end of the class instead uses fixed positions, because it
        // writes its own column list.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNightId: Int = getColumnIndexOrThrow(_stmt, "nightId")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfTireSet: Int = getColumnIndexOrThrow(_stmt, "tireSet")
        val _columnIndexOfLaps: Int = getColumnIndexOrThrow(_stmt, "laps")
        val _columnIndexOfFinish: Int = getColumnIndexOrThrow(_stmt, "finish")
        val _columnIndexOfStaggerInches: Int = getColumnIndexOrThrow(_stmt, "staggerInches")
        val _columnIndexOfColdLf: Int = getColumnIndexOrThrow(_stmt, "coldLf")
        val _columnIndexOfColdRf: Int = getColumnIndexOrThrow(_stmt, "coldRf")
        val _columnIndexOfColdLr: Int = getColumnIndexOrThrow(_stmt, "coldLr")
        val _columnIndexOfColdRr: Int = getColumnIndexOrThrow(_stmt, "coldRr")
        val _columnIndexOfHotLf: Int = getColumnIndexOrThrow(_stmt, "hotLf")
        val _columnIndexOfHotRf: Int = getColumnIndexOrThrow(_stmt, "hotRf")
        val _columnIndexOfHotLr: Int = getColumnIndexOrThrow(_stmt, "hotLr")
        val _columnIndexOfHotRr: Int = getColumnIndexOrThrow(_stmt, "hotRr")
        val _columnIndexOfLfInside: Int = getColumnIndexOrThrow(_stmt, "lfInside")
        val _columnIndexOfLfMiddle: Int = getColumnIndexOrThrow(_stmt, "lfMiddle")
        val _columnIndexOfLfOutside: Int = getColumnIndexOrThrow(_stmt, "lfOutside")
        val _columnIndexOfRfInside: Int = getColumnIndexOrThrow(_stmt, "rfInside")
        val _columnIndexOfRfMiddle: Int = getColumnIndexOrThrow(_stmt, "rfMiddle")
        val _columnIndexOfRfOutside: Int = getColumnIndexOrThrow(_stmt, "rfOutside")
        val _columnIndexOfLrInside: Int = getColumnIndexOrThrow(_stmt, "lrInside")
        val _columnIndexOfLrMiddle: Int = getColumnIndexOrThrow(_stmt, "lrMiddle")
        val _columnIndexOfLrOutside: Int = getColumnIndexOrThrow(_stmt, "lrOutside")
        val _columnIndexOfRrInside: Int = getColumnIndexOrThrow(_stmt, "rrInside")
        val _columnIndexOfRrMiddle: Int = getColumnIndexOrThrow(_stmt, "rrMiddle")
        val _columnIndexOfRrOutside: Int = getColumnIndexOrThrow(_stmt, "rrOutside")
        val _columnIndexOfHandling: Int = getColumnIndexOrThrow(_stmt, "handling")
        val _columnIndexOfHandlingWhere: Int = getColumnIndexOrThrow(_stmt, "handlingWhere")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfNightSyncId: Int = getColumnIndexOrThrow(_stmt, "nightSyncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // One RunLog per row; an unknown nightId simply produces an empty list rather than an
        // error.
        val _result: MutableList<RunLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: RunLog
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNightId: Long
          _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpTireSet: String
          _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
          // Lap count and finish are nullable integers, so both need the isNull test before
          // getLong.
          val _tmpLaps: Int?
          if (_stmt.isNull(_columnIndexOfLaps)) {
            _tmpLaps = null
          } else {
            _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
          }
          val _tmpFinish: Int?
          if (_stmt.isNull(_columnIndexOfFinish)) {
            _tmpFinish = null
          } else {
            _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
          }
          val _tmpStaggerInches: Double?
          if (_stmt.isNull(_columnIndexOfStaggerInches)) {
            _tmpStaggerInches = null
          } else {
            _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
          }
          // Cold and hot readings for each corner are nullable doubles; each missing value stays
          // null rather than becoming 0.0.
          val _tmpColdLf: Double?
          if (_stmt.isNull(_columnIndexOfColdLf)) {
            _tmpColdLf = null
          } else {
            _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
          }
          val _tmpColdRf: Double?
          if (_stmt.isNull(_columnIndexOfColdRf)) {
            _tmpColdRf = null
          } else {
            _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
          }
          val _tmpColdLr: Double?
          if (_stmt.isNull(_columnIndexOfColdLr)) {
            _tmpColdLr = null
          } else {
            _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
          }
          val _tmpColdRr: Double?
          if (_stmt.isNull(_columnIndexOfColdRr)) {
            _tmpColdRr = null
          } else {
            _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
          }
          val _tmpHotLf: Double?
          if (_stmt.isNull(_columnIndexOfHotLf)) {
            _tmpHotLf = null
          } else {
            _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
          }
          val _tmpHotRf: Double?
          if (_stmt.isNull(_columnIndexOfHotRf)) {
            _tmpHotRf = null
          } else {
            _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
          }
          val _tmpHotLr: Double?
          if (_stmt.isNull(_columnIndexOfHotLr)) {
            _tmpHotLr = null
          } else {
            _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
          }
          val _tmpHotRr: Double?
          if (_stmt.isNull(_columnIndexOfHotRr)) {
            _tmpHotRr = null
          } else {
            _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
          }
          // The inside, middle and outside values for each of the four corners are nullable
          // integers, read with getLong and narrowed to Int.
          val _tmpLfInside: Int?
          if (_stmt.isNull(_columnIndexOfLfInside)) {
            _tmpLfInside = null
          } else {
            _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
          }
          val _tmpLfMiddle: Int?
          if (_stmt.isNull(_columnIndexOfLfMiddle)) {
            _tmpLfMiddle = null
          } else {
            _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
          }
          val _tmpLfOutside: Int?
          if (_stmt.isNull(_columnIndexOfLfOutside)) {
            _tmpLfOutside = null
          } else {
            _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
          }
          val _tmpRfInside: Int?
          if (_stmt.isNull(_columnIndexOfRfInside)) {
            _tmpRfInside = null
          } else {
            _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
          }
          val _tmpRfMiddle: Int?
          if (_stmt.isNull(_columnIndexOfRfMiddle)) {
            _tmpRfMiddle = null
          } else {
            _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
          }
          val _tmpRfOutside: Int?
          if (_stmt.isNull(_columnIndexOfRfOutside)) {
            _tmpRfOutside = null
          } else {
            _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
          }
          val _tmpLrInside: Int?
          if (_stmt.isNull(_columnIndexOfLrInside)) {
            _tmpLrInside = null
          } else {
            _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
          }
          val _tmpLrMiddle: Int?
          if (_stmt.isNull(_columnIndexOfLrMiddle)) {
            _tmpLrMiddle = null
          } else {
            _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
          }
          val _tmpLrOutside: Int?
          if (_stmt.isNull(_columnIndexOfLrOutside)) {
            _tmpLrOutside = null
          } else {
            _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
          }
          val _tmpRrInside: Int?
          if (_stmt.isNull(_columnIndexOfRrInside)) {
            _tmpRrInside = null
          } else {
            _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
          }
          val _tmpRrMiddle: Int?
          if (_stmt.isNull(_columnIndexOfRrMiddle)) {
            _tmpRrMiddle = null
          } else {
            _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
          }
          val _tmpRrOutside: Int?
          if (_stmt.isNull(_columnIndexOfRrOutside)) {
            _tmpRrOutside = null
          } else {
            _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
          }
          // Text columns mapped to non-null String are read without an isNull test.
          val _tmpHandling: String
          _tmpHandling = _stmt.getText(_columnIndexOfHandling)
          val _tmpHandlingWhere: String
          _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpNightSyncId: String
          _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          // RunLog takes its values positionally, so this list must stay in step with the class's
          // constructor; the same list is repeated in every RunLog reader in this class and in the
          // batched helper.
          _item =
              RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every run stored under one night as a one-shot read, including soft-deleted runs and
   * in no particular order. Compared with observeRuns it drops both the deleted filter and the
   * recordedAt ordering.
   */
  override suspend fun runsForNight(nightId: Long): List<RunLog> {
    val _sql: String = "SELECT * FROM runs WHERE nightId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // nightId is bound at index 1; this is the only filter applied.
        _stmt.bindLong(_argIndex, nightId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNightId: Int = getColumnIndexOrThrow(_stmt, "nightId")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfTireSet: Int = getColumnIndexOrThrow(_stmt, "tireSet")
        val _columnIndexOfLaps: Int = getColumnIndexOrThrow(_stmt, "laps")
        val _columnIndexOfFinish: Int = getColumnIndexOrThrow(_stmt, "finish")
        val _columnIndexOfStaggerInches: Int = getColumnIndexOrThrow(_stmt, "staggerInches")
        val _columnIndexOfColdLf: Int = getColumnIndexOrThrow(_stmt, "coldLf")
        val _columnIndexOfColdRf: Int = getColumnIndexOrThrow(_stmt, "coldRf")
        val _columnIndexOfColdLr: Int = getColumnIndexOrThrow(_stmt, "coldLr")
        val _columnIndexOfColdRr: Int = getColumnIndexOrThrow(_stmt, "coldRr")
        val _columnIndexOfHotLf: Int = getColumnIndexOrThrow(_stmt, "hotLf")
        val _columnIndexOfHotRf: Int = getColumnIndexOrThrow(_stmt, "hotRf")
        val _columnIndexOfHotLr: Int = getColumnIndexOrThrow(_stmt, "hotLr")
        val _columnIndexOfHotRr: Int = getColumnIndexOrThrow(_stmt, "hotRr")
        val _columnIndexOfLfInside: Int = getColumnIndexOrThrow(_stmt, "lfInside")
        val _columnIndexOfLfMiddle: Int = getColumnIndexOrThrow(_stmt, "lfMiddle")
        val _columnIndexOfLfOutside: Int = getColumnIndexOrThrow(_stmt, "lfOutside")
        val _columnIndexOfRfInside: Int = getColumnIndexOrThrow(_stmt, "rfInside")
        val _columnIndexOfRfMiddle: Int = getColumnIndexOrThrow(_stmt, "rfMiddle")
        val _columnIndexOfRfOutside: Int = getColumnIndexOrThrow(_stmt, "rfOutside")
        val _columnIndexOfLrInside: Int = getColumnIndexOrThrow(_stmt, "lrInside")
        val _columnIndexOfLrMiddle: Int = getColumnIndexOrThrow(_stmt, "lrMiddle")
        val _columnIndexOfLrOutside: Int = getColumnIndexOrThrow(_stmt, "lrOutside")
        val _columnIndexOfRrInside: Int = getColumnIndexOrThrow(_stmt, "rrInside")
        val _columnIndexOfRrMiddle: Int = getColumnIndexOrThrow(_stmt, "rrMiddle")
        val _columnIndexOfRrOutside: Int = getColumnIndexOrThrow(_stmt, "rrOutside")
        val _columnIndexOfHandling: Int = getColumnIndexOrThrow(_stmt, "handling")
        val _columnIndexOfHandlingWhere: Int = getColumnIndexOrThrow(_stmt, "handlingWhere")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfNightSyncId: Int = getColumnIndexOrThrow(_stmt, "nightSyncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // Starts empty; a night with no stored runs returns an empty list.
        val _result: MutableList<RunLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: RunLog
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNightId: Long
          _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpTireSet: String
          _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
          val _tmpLaps: Int?
          if (_stmt.isNull(_columnIndexOfLaps)) {
            _tmpLaps = null
          } else {
            _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
          }
          val _tmpFinish: Int?
          if (_stmt.isNull(_columnIndexOfFinish)) {
            _tmpFinish = null
          } else {
            _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
          }
          val _tmpStaggerInches: Double?
          if (_stmt.isNull(_columnIndexOfStaggerInches)) {
            _tmpStaggerInches = null
          } else {
            _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
          }
          val _tmpColdLf: Double?
          if (_stmt.isNull(_columnIndexOfColdLf)) {
            _tmpColdLf = null
          } else {
            _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
          }
          val _tmpColdRf: Double?
          if (_stmt.isNull(_columnIndexOfColdRf)) {
            _tmpColdRf = null
          } else {
            _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
          }
          val _tmpColdLr: Double?
          if (_stmt.isNull(_columnIndexOfColdLr)) {
            _tmpColdLr = null
          } else {
            _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
          }
          val _tmpColdRr: Double?
          if (_stmt.isNull(_columnIndexOfColdRr)) {
            _tmpColdRr = null
          } else {
            _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
          }
          val _tmpHotLf: Double?
          if (_stmt.isNull(_columnIndexOfHotLf)) {
            _tmpHotLf = null
          } else {
            _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
          }
          val _tmpHotRf: Double?
          if (_stmt.isNull(_columnIndexOfHotRf)) {
            _tmpHotRf = null
          } else {
            _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
          }
          val _tmpHotLr: Double?
          if (_stmt.isNull(_columnIndexOfHotLr)) {
            _tmpHotLr = null
          } else {
            _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
          }
          val _tmpHotRr: Double?
          if (_stmt.isNull(_columnIndexOfHotRr)) {
            _tmpHotRr = null
          } else {
            _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
          }
          val _tmpLfInside: Int?
          if (_stmt.isNull(_columnIndexOfLfInside)) {
            _tmpLfInside = null
          } else {
            _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
          }
          val _tmpLfMiddle: Int?
          if (_stmt.isNull(_columnIndexOfLfMiddle)) {
            _tmpLfMiddle = null
          } else {
            _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
          }
          val _tmpLfOutside: Int?
          if (_stmt.isNull(_columnIndexOfLfOutside)) {
            _tmpLfOutside = null
          } else {
            _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
          }
          val _tmpRfInside: Int?
          if (_stmt.isNull(_columnIndexOfRfInside)) {
            _tmpRfInside = null
          } else {
            _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
          }
          val _tmpRfMiddle: Int?
          if (_stmt.isNull(_columnIndexOfRfMiddle)) {
            _tmpRfMiddle = null
          } else {
            _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
          }
          val _tmpRfOutside: Int?
          if (_stmt.isNull(_columnIndexOfRfOutside)) {
            _tmpRfOutside = null
          } else {
            _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
          }
          val _tmpLrInside: Int?
          if (_stmt.isNull(_columnIndexOfLrInside)) {
            _tmpLrInside = null
          } else {
            _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
          }
          val _tmpLrMiddle: Int?
          if (_stmt.isNull(_columnIndexOfLrMiddle)) {
            _tmpLrMiddle = null
          } else {
            _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
          }
          val _tmpLrOutside: Int?
          if (_stmt.isNull(_columnIndexOfLrOutside)) {
            _tmpLrOutside = null
          } else {
            _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
          }
          val _tmpRrInside: Int?
          if (_stmt.isNull(_columnIndexOfRrInside)) {
            _tmpRrInside = null
          } else {
            _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
          }
          val _tmpRrMiddle: Int?
          if (_stmt.isNull(_columnIndexOfRrMiddle)) {
            _tmpRrMiddle = null
          } else {
            _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
          }
          val _tmpRrOutside: Int?
          if (_stmt.isNull(_columnIndexOfRrOutside)) {
            _tmpRrOutside = null
          } else {
            _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
          }
          val _tmpHandling: String
          _tmpHandling = _stmt.getText(_columnIndexOfHandling)
          val _tmpHandlingWhere: String
          _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpNightSyncId: String
          _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _item =
              RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
          _result.add(_item)
        }
        // Returned unsorted, in the order SQLite produced the rows.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Streams a single non-deleted run by id, emitting null when it is missing or deleted. The row
   * mapping is delegated to readRun, which receives the connection createFlow supplies for each
   * re-query.
   */
  public override fun observeRun(id: Long): Flow<RunLog?> {
    val _sql: String = "SELECT * FROM runs WHERE id = ? AND deleted = 0"
    // The SQL string is built outside the lambda and captured, so every re-run after a change to
    // runs prepares the same text.
    return createFlow(__db, false, arrayOf("runs")) { _connection ->
      readRun(_sql, id, _connection)
    }
  }

  /**
   * One-shot version of observeRun with the same query. It maps the row inline instead of calling
   * readRun, so a change to how runs are read has to be made in both places.
   */
  public override suspend fun getRun(id: Long): RunLog? {
    val _sql: String = "SELECT * FROM runs WHERE id = ? AND deleted = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The run id goes to index 1.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNightId: Int = getColumnIndexOrThrow(_stmt, "nightId")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfTireSet: Int = getColumnIndexOrThrow(_stmt, "tireSet")
        val _columnIndexOfLaps: Int = getColumnIndexOrThrow(_stmt, "laps")
        val _columnIndexOfFinish: Int = getColumnIndexOrThrow(_stmt, "finish")
        val _columnIndexOfStaggerInches: Int = getColumnIndexOrThrow(_stmt, "staggerInches")
        val _columnIndexOfColdLf: Int = getColumnIndexOrThrow(_stmt, "coldLf")
        val _columnIndexOfColdRf: Int = getColumnIndexOrThrow(_stmt, "coldRf")
        val _columnIndexOfColdLr: Int = getColumnIndexOrThrow(_stmt, "coldLr")
        val _columnIndexOfColdRr: Int = getColumnIndexOrThrow(_stmt, "coldRr")
        val _columnIndexOfHotLf: Int = getColumnIndexOrThrow(_stmt, "hotLf")
        val _columnIndexOfHotRf: Int = getColumnIndexOrThrow(_stmt, "hotRf")
        val _columnIndexOfHotLr: Int = getColumnIndexOrThrow(_stmt, "hotLr")
        val _columnIndexOfHotRr: Int = getColumnIndexOrThrow(_stmt, "hotRr")
        val _columnIndexOfLfInside: Int = getColumnIndexOrThrow(_stmt, "lfInside")
        val _columnIndexOfLfMiddle: Int = getColumnIndexOrThrow(_stmt, "lfMiddle")
        val _columnIndexOfLfOutside: Int = getColumnIndexOrThrow(_stmt, "lfOutside")
        val _columnIndexOfRfInside: Int = getColumnIndexOrThrow(_stmt, "rfInside")
        val _columnIndexOfRfMiddle: Int = getColumnIndexOrThrow(_stmt, "rfMiddle")
        val _columnIndexOfRfOutside: Int = getColumnIndexOrThrow(_stmt, "rfOutside")
        val _columnIndexOfLrInside: Int = getColumnIndexOrThrow(_stmt, "lrInside")
        val _columnIndexOfLrMiddle: Int = getColumnIndexOrThrow(_stmt, "lrMiddle")
        val _columnIndexOfLrOutside: Int = getColumnIndexOrThrow(_stmt, "lrOutside")
        val _columnIndexOfRrInside: Int = getColumnIndexOrThrow(_stmt, "rrInside")
        val _columnIndexOfRrMiddle: Int = getColumnIndexOrThrow(_stmt, "rrMiddle")
        val _columnIndexOfRrOutside: Int = getColumnIndexOrThrow(_stmt, "rrOutside")
        val _columnIndexOfHandling: Int = getColumnIndexOrThrow(_stmt, "handling")
        val _columnIndexOfHandlingWhere: Int = getColumnIndexOrThrow(_stmt, "handlingWhere")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfNightSyncId: Int = getColumnIndexOrThrow(_stmt, "nightSyncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // Either the first matching run or null when none is left after the deleted = 0 test.
        val _result: RunLog?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNightId: Long
          _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpTireSet: String
          _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
          val _tmpLaps: Int?
          if (_stmt.isNull(_columnIndexOfLaps)) {
            _tmpLaps = null
          } else {
            _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
          }
          val _tmpFinish: Int?
          if (_stmt.isNull(_columnIndexOfFinish)) {
            _tmpFinish = null
          } else {
            _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
          }
          val _tmpStaggerInches: Double?
          if (_stmt.isNull(_columnIndexOfStaggerInches)) {
            _tmpStaggerInches = null
          } else {
            _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
          }
          val _tmpColdLf: Double?
          if (_stmt.isNull(_columnIndexOfColdLf)) {
            _tmpColdLf = null
          } else {
            _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
          }
          val _tmpColdRf: Double?
          if (_stmt.isNull(_columnIndexOfColdRf)) {
            _tmpColdRf = null
          } else {
            _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
          }
          val _tmpColdLr: Double?
          if (_stmt.isNull(_columnIndexOfColdLr)) {
            _tmpColdLr = null
          } else {
            _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
          }
          val _tmpColdRr: Double?
          if (_stmt.isNull(_columnIndexOfColdRr)) {
            _tmpColdRr = null
          } else {
            _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
          }
          val _tmpHotLf: Double?
          if (_stmt.isNull(_columnIndexOfHotLf)) {
            _tmpHotLf = null
          } else {
            _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
          }
          val _tmpHotRf: Double?
          if (_stmt.isNull(_columnIndexOfHotRf)) {
            _tmpHotRf = null
          } else {
            _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
          }
          val _tmpHotLr: Double?
          if (_stmt.isNull(_columnIndexOfHotLr)) {
            _tmpHotLr = null
          } else {
            _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
          }
          val _tmpHotRr: Double?
          if (_stmt.isNull(_columnIndexOfHotRr)) {
            _tmpHotRr = null
          } else {
            _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
          }
          val _tmpLfInside: Int?
          if (_stmt.isNull(_columnIndexOfLfInside)) {
            _tmpLfInside = null
          } else {
            _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
          }
          val _tmpLfMiddle: Int?
          if (_stmt.isNull(_columnIndexOfLfMiddle)) {
            _tmpLfMiddle = null
          } else {
            _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
          }
          val _tmpLfOutside: Int?
          if (_stmt.isNull(_columnIndexOfLfOutside)) {
            _tmpLfOutside = null
          } else {
            _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
          }
          val _tmpRfInside: Int?
          if (_stmt.isNull(_columnIndexOfRfInside)) {
            _tmpRfInside = null
          } else {
            _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
          }
          val _tmpRfMiddle: Int?
          if (_stmt.isNull(_columnIndexOfRfMiddle)) {
            _tmpRfMiddle = null
          } else {
            _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
          }
          val _tmpRfOutside: Int?
          if (_stmt.isNull(_columnIndexOfRfOutside)) {
            _tmpRfOutside = null
          } else {
            _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
          }
          val _tmpLrInside: Int?
          if (_stmt.isNull(_columnIndexOfLrInside)) {
            _tmpLrInside = null
          } else {
            _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
          }
          val _tmpLrMiddle: Int?
          if (_stmt.isNull(_columnIndexOfLrMiddle)) {
            _tmpLrMiddle = null
          } else {
            _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
          }
          val _tmpLrOutside: Int?
          if (_stmt.isNull(_columnIndexOfLrOutside)) {
            _tmpLrOutside = null
          } else {
            _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
          }
          val _tmpRrInside: Int?
          if (_stmt.isNull(_columnIndexOfRrInside)) {
            _tmpRrInside = null
          } else {
            _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
          }
          val _tmpRrMiddle: Int?
          if (_stmt.isNull(_columnIndexOfRrMiddle)) {
            _tmpRrMiddle = null
          } else {
            _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
          }
          val _tmpRrOutside: Int?
          if (_stmt.isNull(_columnIndexOfRrOutside)) {
            _tmpRrOutside = null
          } else {
            _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
          }
          val _tmpHandling: String
          _tmpHandling = _stmt.getText(_columnIndexOfHandling)
          val _tmpHandlingWhere: String
          _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpNightSyncId: String
          _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _result = RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
        } else {
          // Null covers both an absent id and a run whose deleted flag is nonzero.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a run by id whether or not it is soft-deleted, by handing an unfiltered query to
   * readRunById inside a read-only connection.
   */
  public override suspend fun runById(id: Long): RunLog? {
    val _sql: String = "SELECT * FROM runs WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      readRunById(_sql, id, _connection)
    }
  }

  // Reads the single run matching the bound id, or null when no row matches.
  private fun readRun(
    sql: String,
    id: Long,
    _connection: SQLiteConnection,
  ): RunLog? {
    // readRun adds no filter of its own: whatever the given SQL selects, with id bound at index 1,
    // is what it maps. The statement is closed in finally on every path, including the return from
    // inside try.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    var _argIndex: Int = 1
    try {
      // The caller's SQL must contain exactly one parameter for this binding to fill every ?
      // marker.
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfNightId: Int = getColumnIndexOrThrow(_stmt, "nightId")
      val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
      val _columnIndexOfTireSet: Int = getColumnIndexOrThrow(_stmt, "tireSet")
      val _columnIndexOfLaps: Int = getColumnIndexOrThrow(_stmt, "laps")
      val _columnIndexOfFinish: Int = getColumnIndexOrThrow(_stmt, "finish")
      val _columnIndexOfStaggerInches: Int = getColumnIndexOrThrow(_stmt, "staggerInches")
      val _columnIndexOfColdLf: Int = getColumnIndexOrThrow(_stmt, "coldLf")
      val _columnIndexOfColdRf: Int = getColumnIndexOrThrow(_stmt, "coldRf")
      val _columnIndexOfColdLr: Int = getColumnIndexOrThrow(_stmt, "coldLr")
      val _columnIndexOfColdRr: Int = getColumnIndexOrThrow(_stmt, "coldRr")
      val _columnIndexOfHotLf: Int = getColumnIndexOrThrow(_stmt, "hotLf")
      val _columnIndexOfHotRf: Int = getColumnIndexOrThrow(_stmt, "hotRf")
      val _columnIndexOfHotLr: Int = getColumnIndexOrThrow(_stmt, "hotLr")
      val _columnIndexOfHotRr: Int = getColumnIndexOrThrow(_stmt, "hotRr")
      val _columnIndexOfLfInside: Int = getColumnIndexOrThrow(_stmt, "lfInside")
      val _columnIndexOfLfMiddle: Int = getColumnIndexOrThrow(_stmt, "lfMiddle")
      val _columnIndexOfLfOutside: Int = getColumnIndexOrThrow(_stmt, "lfOutside")
      val _columnIndexOfRfInside: Int = getColumnIndexOrThrow(_stmt, "rfInside")
      val _columnIndexOfRfMiddle: Int = getColumnIndexOrThrow(_stmt, "rfMiddle")
      val _columnIndexOfRfOutside: Int = getColumnIndexOrThrow(_stmt, "rfOutside")
      val _columnIndexOfLrInside: Int = getColumnIndexOrThrow(_stmt, "lrInside")
      val _columnIndexOfLrMiddle: Int = getColumnIndexOrThrow(_stmt, "lrMiddle")
      val _columnIndexOfLrOutside: Int = getColumnIndexOrThrow(_stmt, "lrOutside")
      val _columnIndexOfRrInside: Int = getColumnIndexOrThrow(_stmt, "rrInside")
      val _columnIndexOfRrMiddle: Int = getColumnIndexOrThrow(_stmt, "rrMiddle")
      val _columnIndexOfRrOutside: Int = getColumnIndexOrThrow(_stmt, "rrOutside")
      val _columnIndexOfHandling: Int = getColumnIndexOrThrow(_stmt, "handling")
      val _columnIndexOfHandlingWhere: Int = getColumnIndexOrThrow(_stmt, "handlingWhere")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfNightSyncId: Int = getColumnIndexOrThrow(_stmt, "nightSyncId")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
      // Only the first row is converted; a query matching several rows returns the first one
      // SQLite produces.
      val _result: RunLog?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpNightId: Long
        _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
        val _tmpSession: String
        _tmpSession = _stmt.getText(_columnIndexOfSession)
        val _tmpTireSet: String
        _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
        val _tmpLaps: Int?
        if (_stmt.isNull(_columnIndexOfLaps)) {
          _tmpLaps = null
        } else {
          _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
        }
        val _tmpFinish: Int?
        if (_stmt.isNull(_columnIndexOfFinish)) {
          _tmpFinish = null
        } else {
          _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
        }
        val _tmpStaggerInches: Double?
        if (_stmt.isNull(_columnIndexOfStaggerInches)) {
          _tmpStaggerInches = null
        } else {
          _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
        }
        val _tmpColdLf: Double?
        if (_stmt.isNull(_columnIndexOfColdLf)) {
          _tmpColdLf = null
        } else {
          _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
        }
        val _tmpColdRf: Double?
        if (_stmt.isNull(_columnIndexOfColdRf)) {
          _tmpColdRf = null
        } else {
          _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
        }
        val _tmpColdLr: Double?
        if (_stmt.isNull(_columnIndexOfColdLr)) {
          _tmpColdLr = null
        } else {
          _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
        }
        val _tmpColdRr: Double?
        if (_stmt.isNull(_columnIndexOfColdRr)) {
          _tmpColdRr = null
        } else {
          _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
        }
        val _tmpHotLf: Double?
        if (_stmt.isNull(_columnIndexOfHotLf)) {
          _tmpHotLf = null
        } else {
          _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
        }
        val _tmpHotRf: Double?
        if (_stmt.isNull(_columnIndexOfHotRf)) {
          _tmpHotRf = null
        } else {
          _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
        }
        val _tmpHotLr: Double?
        if (_stmt.isNull(_columnIndexOfHotLr)) {
          _tmpHotLr = null
        } else {
          _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
        }
        val _tmpHotRr: Double?
        if (_stmt.isNull(_columnIndexOfHotRr)) {
          _tmpHotRr = null
        } else {
          _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
        }
        val _tmpLfInside: Int?
        if (_stmt.isNull(_columnIndexOfLfInside)) {
          _tmpLfInside = null
        } else {
          _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
        }
        val _tmpLfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLfMiddle)) {
          _tmpLfMiddle = null
        } else {
          _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
        }
        val _tmpLfOutside: Int?
        if (_stmt.isNull(_columnIndexOfLfOutside)) {
          _tmpLfOutside = null
        } else {
          _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
        }
        val _tmpRfInside: Int?
        if (_stmt.isNull(_columnIndexOfRfInside)) {
          _tmpRfInside = null
        } else {
          _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
        }
        val _tmpRfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRfMiddle)) {
          _tmpRfMiddle = null
        } else {
          _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
        }
        val _tmpRfOutside: Int?
        if (_stmt.isNull(_columnIndexOfRfOutside)) {
          _tmpRfOutside = null
        } else {
          _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
        }
        val _tmpLrInside: Int?
        if (_stmt.isNull(_columnIndexOfLrInside)) {
          _tmpLrInside = null
        } else {
          _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
        }
        val _tmpLrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLrMiddle)) {
          _tmpLrMiddle = null
        } else {
          _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
        }
        val _tmpLrOutside: Int?
        if (_stmt.isNull(_columnIndexOfLrOutside)) {
          _tmpLrOutside = null
        } else {
          _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
        }
        val _tmpRrInside: Int?
        if (_stmt.isNull(_columnIndexOfRrInside)) {
          _tmpRrInside = null
        } else {
          _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
        }
        val _tmpRrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRrMiddle)) {
          _tmpRrMiddle = null
        } else {
          _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
        }
        val _tmpRrOutside: Int?
        if (_stmt.isNull(_columnIndexOfRrOutside)) {
          _tmpRrOutside = null
        } else {
          _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
        }
        val _tmpHandling: String
        _tmpHandling = _stmt.getText(_columnIndexOfHandling)
        val _tmpHandlingWhere: String
        _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpRecordedAt: Long
        _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpNightSyncId: String
        _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpDeleted: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp != 0
        val _tmpPending: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
        _tmpPending = _tmp_1 != 0
        _result = RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
      } else {
        // No row matched the caller's SQL for this id.
        _result = null
      }
      // Returning from within try still runs the finally below before control leaves the function.
      return _result
    } finally {
      _stmt.close()
    }
  }

  // Reads the run with the given row id, or null when there is none.
  private fun readRunById(
    sql: String,
    id: Long,
    _connection: SQLiteConnection,
  ): RunLog? {
    // Same mapping as readRun; the two differ only in which SQL their callers pass. It prepares
    // the statement from the sql parameter, so any query with a single id parameter that yields
    // all run columns fits.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // Binding happens inside the try, so a binding failure still closes the statement.
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfNightId: Int = getColumnIndexOrThrow(_stmt, "nightId")
      val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
      val _columnIndexOfTireSet: Int = getColumnIndexOrThrow(_stmt, "tireSet")
      val _columnIndexOfLaps: Int = getColumnIndexOrThrow(_stmt, "laps")
      val _columnIndexOfFinish: Int = getColumnIndexOrThrow(_stmt, "finish")
      val _columnIndexOfStaggerInches: Int = getColumnIndexOrThrow(_stmt, "staggerInches")
      val _columnIndexOfColdLf: Int = getColumnIndexOrThrow(_stmt, "coldLf")
      val _columnIndexOfColdRf: Int = getColumnIndexOrThrow(_stmt, "coldRf")
      val _columnIndexOfColdLr: Int = getColumnIndexOrThrow(_stmt, "coldLr")
      val _columnIndexOfColdRr: Int = getColumnIndexOrThrow(_stmt, "coldRr")
      val _columnIndexOfHotLf: Int = getColumnIndexOrThrow(_stmt, "hotLf")
      val _columnIndexOfHotRf: Int = getColumnIndexOrThrow(_stmt, "hotRf")
      val _columnIndexOfHotLr: Int = getColumnIndexOrThrow(_stmt, "hotLr")
      val _columnIndexOfHotRr: Int = getColumnIndexOrThrow(_stmt, "hotRr")
      val _columnIndexOfLfInside: Int = getColumnIndexOrThrow(_stmt, "lfInside")
      val _columnIndexOfLfMiddle: Int = getColumnIndexOrThrow(_stmt, "lfMiddle")
      val _columnIndexOfLfOutside: Int = getColumnIndexOrThrow(_stmt, "lfOutside")
      val _columnIndexOfRfInside: Int = getColumnIndexOrThrow(_stmt, "rfInside")
      val _columnIndexOfRfMiddle: Int = getColumnIndexOrThrow(_stmt, "rfMiddle")
      val _columnIndexOfRfOutside: Int = getColumnIndexOrThrow(_stmt, "rfOutside")
      val _columnIndexOfLrInside: Int = getColumnIndexOrThrow(_stmt, "lrInside")
      val _columnIndexOfLrMiddle: Int = getColumnIndexOrThrow(_stmt, "lrMiddle")
      val _columnIndexOfLrOutside: Int = getColumnIndexOrThrow(_stmt, "lrOutside")
      val _columnIndexOfRrInside: Int = getColumnIndexOrThrow(_stmt, "rrInside")
      val _columnIndexOfRrMiddle: Int = getColumnIndexOrThrow(_stmt, "rrMiddle")
      val _columnIndexOfRrOutside: Int = getColumnIndexOrThrow(_stmt, "rrOutside")
      val _columnIndexOfHandling: Int = getColumnIndexOrThrow(_stmt, "handling")
      val _columnIndexOfHandlingWhere: Int = getColumnIndexOrThrow(_stmt, "handlingWhere")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfNightSyncId: Int = getColumnIndexOrThrow(_stmt, "nightSyncId")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
      // Set to the mapped run when step finds a row, otherwise to null.
      val _result: RunLog?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpNightId: Long
        _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
        val _tmpSession: String
        _tmpSession = _stmt.getText(_columnIndexOfSession)
        val _tmpTireSet: String
        _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
        val _tmpLaps: Int?
        if (_stmt.isNull(_columnIndexOfLaps)) {
          _tmpLaps = null
        } else {
          _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
        }
        val _tmpFinish: Int?
        if (_stmt.isNull(_columnIndexOfFinish)) {
          _tmpFinish = null
        } else {
          _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
        }
        val _tmpStaggerInches: Double?
        if (_stmt.isNull(_columnIndexOfStaggerInches)) {
          _tmpStaggerInches = null
        } else {
          _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
        }
        val _tmpColdLf: Double?
        if (_stmt.isNull(_columnIndexOfColdLf)) {
          _tmpColdLf = null
        } else {
          _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
        }
        val _tmpColdRf: Double?
        if (_stmt.isNull(_columnIndexOfColdRf)) {
          _tmpColdRf = null
        } else {
          _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
        }
        val _tmpColdLr: Double?
        if (_stmt.isNull(_columnIndexOfColdLr)) {
          _tmpColdLr = null
        } else {
          _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
        }
        val _tmpColdRr: Double?
        if (_stmt.isNull(_columnIndexOfColdRr)) {
          _tmpColdRr = null
        } else {
          _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
        }
        val _tmpHotLf: Double?
        if (_stmt.isNull(_columnIndexOfHotLf)) {
          _tmpHotLf = null
        } else {
          _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
        }
        val _tmpHotRf: Double?
        if (_stmt.isNull(_columnIndexOfHotRf)) {
          _tmpHotRf = null
        } else {
          _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
        }
        val _tmpHotLr: Double?
        if (_stmt.isNull(_columnIndexOfHotLr)) {
          _tmpHotLr = null
        } else {
          _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
        }
        val _tmpHotRr: Double?
        if (_stmt.isNull(_columnIndexOfHotRr)) {
          _tmpHotRr = null
        } else {
          _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
        }
        val _tmpLfInside: Int?
        if (_stmt.isNull(_columnIndexOfLfInside)) {
          _tmpLfInside = null
        } else {
          _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
        }
        val _tmpLfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLfMiddle)) {
          _tmpLfMiddle = null
        } else {
          _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
        }
        val _tmpLfOutside: Int?
        if (_stmt.isNull(_columnIndexOfLfOutside)) {
          _tmpLfOutside = null
        } else {
          _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
        }
        val _tmpRfInside: Int?
        if (_stmt.isNull(_columnIndexOfRfInside)) {
          _tmpRfInside = null
        } else {
          _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
        }
        val _tmpRfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRfMiddle)) {
          _tmpRfMiddle = null
        } else {
          _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
        }
        val _tmpRfOutside: Int?
        if (_stmt.isNull(_columnIndexOfRfOutside)) {
          _tmpRfOutside = null
        } else {
          _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
        }
        val _tmpLrInside: Int?
        if (_stmt.isNull(_columnIndexOfLrInside)) {
          _tmpLrInside = null
        } else {
          _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
        }
        val _tmpLrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLrMiddle)) {
          _tmpLrMiddle = null
        } else {
          _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
        }
        val _tmpLrOutside: Int?
        if (_stmt.isNull(_columnIndexOfLrOutside)) {
          _tmpLrOutside = null
        } else {
          _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
        }
        val _tmpRrInside: Int?
        if (_stmt.isNull(_columnIndexOfRrInside)) {
          _tmpRrInside = null
        } else {
          _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
        }
        val _tmpRrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRrMiddle)) {
          _tmpRrMiddle = null
        } else {
          _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
        }
        val _tmpRrOutside: Int?
        if (_stmt.isNull(_columnIndexOfRrOutside)) {
          _tmpRrOutside = null
        } else {
          _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
        }
        val _tmpHandling: String
        _tmpHandling = _stmt.getText(_columnIndexOfHandling)
        val _tmpHandlingWhere: String
        _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpRecordedAt: Long
        _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpNightSyncId: String
        _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpDeleted: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp != 0
        val _tmpPending: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
        _tmpPending = _tmp_1 != 0
        _result =
            RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
      } else {
        // Null here means no run row has the id at all, since runById passes no deleted filter.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Finds a run by syncId alone, across all cars and whatever its deleted flag. Unlike
   * nightBySyncId and sheetBySyncId it takes no carId, so the same syncId under two cars would
   * match both.
   */
  override suspend fun runBySyncId(syncId: String): RunLog? {
    // LIMIT 1 without ORDER BY: if two runs share a syncId, either one may be returned.
    val _sql: String = "SELECT * FROM runs WHERE syncId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      readRunBySyncId(_sql, syncId, _connection)
    }
  }

  // Reads the run with the given sync id, or null when no row matches.
  private fun readRunBySyncId(
    _sql: String,
    syncId: String,
    _connection: SQLiteConnection,
  ): RunLog? {
    // The statement comes from the caller's SQL; the finally below closes it once the single row,
    // if any, has been mapped.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // syncId is bound as text at index 1, the only parameter.
      _stmt.bindText(_argIndex, syncId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfNightId: Int = getColumnIndexOrThrow(_stmt, "nightId")
      val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
      val _columnIndexOfTireSet: Int = getColumnIndexOrThrow(_stmt, "tireSet")
      val _columnIndexOfLaps: Int = getColumnIndexOrThrow(_stmt, "laps")
      val _columnIndexOfFinish: Int = getColumnIndexOrThrow(_stmt, "finish")
      val _columnIndexOfStaggerInches: Int = getColumnIndexOrThrow(_stmt, "staggerInches")
      val _columnIndexOfColdLf: Int = getColumnIndexOrThrow(_stmt, "coldLf")
      val _columnIndexOfColdRf: Int = getColumnIndexOrThrow(_stmt, "coldRf")
      val _columnIndexOfColdLr: Int = getColumnIndexOrThrow(_stmt, "coldLr")
      val _columnIndexOfColdRr: Int = getColumnIndexOrThrow(_stmt, "coldRr")
      val _columnIndexOfHotLf: Int = getColumnIndexOrThrow(_stmt, "hotLf")
      val _columnIndexOfHotRf: Int = getColumnIndexOrThrow(_stmt, "hotRf")
      val _columnIndexOfHotLr: Int = getColumnIndexOrThrow(_stmt, "hotLr")
      val _columnIndexOfHotRr: Int = getColumnIndexOrThrow(_stmt, "hotRr")
      val _columnIndexOfLfInside: Int = getColumnIndexOrThrow(_stmt, "lfInside")
      val _columnIndexOfLfMiddle: Int = getColumnIndexOrThrow(_stmt, "lfMiddle")
      val _columnIndexOfLfOutside: Int = getColumnIndexOrThrow(_stmt, "lfOutside")
      val _columnIndexOfRfInside: Int = getColumnIndexOrThrow(_stmt, "rfInside")
      val _columnIndexOfRfMiddle: Int = getColumnIndexOrThrow(_stmt, "rfMiddle")
      val _columnIndexOfRfOutside: Int = getColumnIndexOrThrow(_stmt, "rfOutside")
      val _columnIndexOfLrInside: Int = getColumnIndexOrThrow(_stmt, "lrInside")
      val _columnIndexOfLrMiddle: Int = getColumnIndexOrThrow(_stmt, "lrMiddle")
      val _columnIndexOfLrOutside: Int = getColumnIndexOrThrow(_stmt, "lrOutside")
      val _columnIndexOfRrInside: Int = getColumnIndexOrThrow(_stmt, "rrInside")
      val _columnIndexOfRrMiddle: Int = getColumnIndexOrThrow(_stmt, "rrMiddle")
      val _columnIndexOfRrOutside: Int = getColumnIndexOrThrow(_stmt, "rrOutside")
      val _columnIndexOfHandling: Int = getColumnIndexOrThrow(_stmt, "handling")
      val _columnIndexOfHandlingWhere: Int = getColumnIndexOrThrow(_stmt, "handlingWhere")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfNightSyncId: Int = getColumnIndexOrThrow(_stmt, "nightSyncId")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
      // The first row SQLite returns, or null when no run carries this syncId.
      val _result: RunLog?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpNightId: Long
        _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
        val _tmpSession: String
        _tmpSession = _stmt.getText(_columnIndexOfSession)
        val _tmpTireSet: String
        _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
        val _tmpLaps: Int?
        if (_stmt.isNull(_columnIndexOfLaps)) {
          _tmpLaps = null
        } else {
          _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
        }
        val _tmpFinish: Int?
        if (_stmt.isNull(_columnIndexOfFinish)) {
          _tmpFinish = null
        } else {
          _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
        }
        val _tmpStaggerInches: Double?
        if (_stmt.isNull(_columnIndexOfStaggerInches)) {
          _tmpStaggerInches = null
        } else {
          _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
        }
        val _tmpColdLf: Double?
        if (_stmt.isNull(_columnIndexOfColdLf)) {
          _tmpColdLf = null
        } else {
          _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
        }
        val _tmpColdRf: Double?
        if (_stmt.isNull(_columnIndexOfColdRf)) {
          _tmpColdRf = null
        } else {
          _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
        }
        val _tmpColdLr: Double?
        if (_stmt.isNull(_columnIndexOfColdLr)) {
          _tmpColdLr = null
        } else {
          _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
        }
        val _tmpColdRr: Double?
        if (_stmt.isNull(_columnIndexOfColdRr)) {
          _tmpColdRr = null
        } else {
          _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
        }
        val _tmpHotLf: Double?
        if (_stmt.isNull(_columnIndexOfHotLf)) {
          _tmpHotLf = null
        } else {
          _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
        }
        val _tmpHotRf: Double?
        if (_stmt.isNull(_columnIndexOfHotRf)) {
          _tmpHotRf = null
        } else {
          _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
        }
        val _tmpHotLr: Double?
        if (_stmt.isNull(_columnIndexOfHotLr)) {
          _tmpHotLr = null
        } else {
          _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
        }
        val _tmpHotRr: Double?
        if (_stmt.isNull(_columnIndexOfHotRr)) {
          _tmpHotRr = null
        } else {
          _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
        }
        val _tmpLfInside: Int?
        if (_stmt.isNull(_columnIndexOfLfInside)) {
          _tmpLfInside = null
        } else {
          _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
        }
        val _tmpLfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLfMiddle)) {
          _tmpLfMiddle = null
        } else {
          _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
        }
        val _tmpLfOutside: Int?
        if (_stmt.isNull(_columnIndexOfLfOutside)) {
          _tmpLfOutside = null
        } else {
          _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
        }
        val _tmpRfInside: Int?
        if (_stmt.isNull(_columnIndexOfRfInside)) {
          _tmpRfInside = null
        } else {
          _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
        }
        val _tmpRfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRfMiddle)) {
          _tmpRfMiddle = null
        } else {
          _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
        }
        val _tmpRfOutside: Int?
        if (_stmt.isNull(_columnIndexOfRfOutside)) {
          _tmpRfOutside = null
        } else {
          _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
        }
        val _tmpLrInside: Int?
        if (_stmt.isNull(_columnIndexOfLrInside)) {
          _tmpLrInside = null
        } else {
          _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
        }
        val _tmpLrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLrMiddle)) {
          _tmpLrMiddle = null
        } else {
          _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
        }
        val _tmpLrOutside: Int?
        if (_stmt.isNull(_columnIndexOfLrOutside)) {
          _tmpLrOutside = null
        } else {
          _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
        }
        val _tmpRrInside: Int?
        if (_stmt.isNull(_columnIndexOfRrInside)) {
          _tmpRrInside = null
        } else {
          _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
        }
        val _tmpRrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRrMiddle)) {
          _tmpRrMiddle = null
        } else {
          _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
        }
        val _tmpRrOutside: Int?
        if (_stmt.isNull(_columnIndexOfRrOutside)) {
          _tmpRrOutside = null
        } else {
          _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
        }
        val _tmpHandling: String
        _tmpHandling = _stmt.getText(_columnIndexOfHandling)
        val _tmpHandlingWhere: String
        _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpRecordedAt: Long
        _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpNightSyncId: String
        _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpDeleted: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp != 0
        val _tmpPending: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
        _tmpPending = _tmp_1 != 0
        _result =
            RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the runs flagged pending = 1 whose night belongs to the given car. The car is reached
   * only through nightId, so a run whose nightId matches no race_nights row of the car is never
   * returned, whatever its flag.
   */
  public override suspend fun pendingRuns(carId: Long): List<RunLog> {
    // The subquery keeps nights of the car regardless of their deleted flag, and the outer query
    // has no deleted filter either, so soft-deleted runs and runs of soft-deleted nights are both
    // included.
    val _sql: String = """
        SELECT * FROM runs
        WHERE pending = 1 AND nightId IN (SELECT id FROM race_nights WHERE carId = ?)
        """
    // Read-only and outside a transaction; the subquery and outer query are one statement, so they
    // see one state.
    return performSuspending(__db, true, false) { _connection ->
      readPendingRuns(_sql, carId, _connection)
    }
  }

  // Reads every row of a runs query bound to one car id into RunLog items.
  private fun readPendingRuns(_sql: String, carId: Long, _connection: SQLiteConnection): List<RunLog> {
    // use closes the statement when the block returns or throws, giving the same guarantee as the
    // try/finally in the other readers.
    val _argIndex: Int = 1
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindLong(_argIndex, carId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfNightId: Int = getColumnIndexOrThrow(_stmt, "nightId")
      val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
      val _columnIndexOfTireSet: Int = getColumnIndexOrThrow(_stmt, "tireSet")
      val _columnIndexOfLaps: Int = getColumnIndexOrThrow(_stmt, "laps")
      val _columnIndexOfFinish: Int = getColumnIndexOrThrow(_stmt, "finish")
      val _columnIndexOfStaggerInches: Int = getColumnIndexOrThrow(_stmt, "staggerInches")
      val _columnIndexOfColdLf: Int = getColumnIndexOrThrow(_stmt, "coldLf")
      val _columnIndexOfColdRf: Int = getColumnIndexOrThrow(_stmt, "coldRf")
      val _columnIndexOfColdLr: Int = getColumnIndexOrThrow(_stmt, "coldLr")
      val _columnIndexOfColdRr: Int = getColumnIndexOrThrow(_stmt, "coldRr")
      val _columnIndexOfHotLf: Int = getColumnIndexOrThrow(_stmt, "hotLf")
      val _columnIndexOfHotRf: Int = getColumnIndexOrThrow(_stmt, "hotRf")
      val _columnIndexOfHotLr: Int = getColumnIndexOrThrow(_stmt, "hotLr")
      val _columnIndexOfHotRr: Int = getColumnIndexOrThrow(_stmt, "hotRr")
      val _columnIndexOfLfInside: Int = getColumnIndexOrThrow(_stmt, "lfInside")
      val _columnIndexOfLfMiddle: Int = getColumnIndexOrThrow(_stmt, "lfMiddle")
      val _columnIndexOfLfOutside: Int = getColumnIndexOrThrow(_stmt, "lfOutside")
      val _columnIndexOfRfInside: Int = getColumnIndexOrThrow(_stmt, "rfInside")
      val _columnIndexOfRfMiddle: Int = getColumnIndexOrThrow(_stmt, "rfMiddle")
      val _columnIndexOfRfOutside: Int = getColumnIndexOrThrow(_stmt, "rfOutside")
      val _columnIndexOfLrInside: Int = getColumnIndexOrThrow(_stmt, "lrInside")
      val _columnIndexOfLrMiddle: Int = getColumnIndexOrThrow(_stmt, "lrMiddle")
      val _columnIndexOfLrOutside: Int = getColumnIndexOrThrow(_stmt, "lrOutside")
      val _columnIndexOfRrInside: Int = getColumnIndexOrThrow(_stmt, "rrInside")
      val _columnIndexOfRrMiddle: Int = getColumnIndexOrThrow(_stmt, "rrMiddle")
      val _columnIndexOfRrOutside: Int = getColumnIndexOrThrow(_stmt, "rrOutside")
      val _columnIndexOfHandling: Int = getColumnIndexOrThrow(_stmt, "handling")
      val _columnIndexOfHandlingWhere: Int = getColumnIndexOrThrow(_stmt, "handlingWhere")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfNightSyncId: Int = getColumnIndexOrThrow(_stmt, "nightSyncId")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
      // Filled in row order; no ordering is requested, so callers should not rely on one.
      val _result: MutableList<RunLog> = mutableListOf()
      while (_stmt.step()) {
        val _item: RunLog
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpNightId: Long
        _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
        val _tmpSession: String
        _tmpSession = _stmt.getText(_columnIndexOfSession)
        val _tmpTireSet: String
        _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
        val _tmpLaps: Int?
        if (_stmt.isNull(_columnIndexOfLaps)) {
          _tmpLaps = null
        } else {
          _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
        }
        val _tmpFinish: Int?
        if (_stmt.isNull(_columnIndexOfFinish)) {
          _tmpFinish = null
        } else {
          _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
        }
        val _tmpStaggerInches: Double?
        if (_stmt.isNull(_columnIndexOfStaggerInches)) {
          _tmpStaggerInches = null
        } else {
          _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
        }
        val _tmpColdLf: Double?
        if (_stmt.isNull(_columnIndexOfColdLf)) {
          _tmpColdLf = null
        } else {
          _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
        }
        val _tmpColdRf: Double?
        if (_stmt.isNull(_columnIndexOfColdRf)) {
          _tmpColdRf = null
        } else {
          _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
        }
        val _tmpColdLr: Double?
        if (_stmt.isNull(_columnIndexOfColdLr)) {
          _tmpColdLr = null
        } else {
          _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
        }
        val _tmpColdRr: Double?
        if (_stmt.isNull(_columnIndexOfColdRr)) {
          _tmpColdRr = null
        } else {
          _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
        }
        val _tmpHotLf: Double?
        if (_stmt.isNull(_columnIndexOfHotLf)) {
          _tmpHotLf = null
        } else {
          _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
        }
        val _tmpHotRf: Double?
        if (_stmt.isNull(_columnIndexOfHotRf)) {
          _tmpHotRf = null
        } else {
          _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
        }
        val _tmpHotLr: Double?
        if (_stmt.isNull(_columnIndexOfHotLr)) {
          _tmpHotLr = null
        } else {
          _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
        }
        val _tmpHotRr: Double?
        if (_stmt.isNull(_columnIndexOfHotRr)) {
          _tmpHotRr = null
        } else {
          _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
        }
        val _tmpLfInside: Int?
        if (_stmt.isNull(_columnIndexOfLfInside)) {
          _tmpLfInside = null
        } else {
          _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
        }
        val _tmpLfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLfMiddle)) {
          _tmpLfMiddle = null
        } else {
          _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
        }
        val _tmpLfOutside: Int?
        if (_stmt.isNull(_columnIndexOfLfOutside)) {
          _tmpLfOutside = null
        } else {
          _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
        }
        val _tmpRfInside: Int?
        if (_stmt.isNull(_columnIndexOfRfInside)) {
          _tmpRfInside = null
        } else {
          _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
        }
        val _tmpRfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRfMiddle)) {
          _tmpRfMiddle = null
        } else {
          _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
        }
        val _tmpRfOutside: Int?
        if (_stmt.isNull(_columnIndexOfRfOutside)) {
          _tmpRfOutside = null
        } else {
          _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
        }
        val _tmpLrInside: Int?
        if (_stmt.isNull(_columnIndexOfLrInside)) {
          _tmpLrInside = null
        } else {
          _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
        }
        val _tmpLrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLrMiddle)) {
          _tmpLrMiddle = null
        } else {
          _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
        }
        val _tmpLrOutside: Int?
        if (_stmt.isNull(_columnIndexOfLrOutside)) {
          _tmpLrOutside = null
        } else {
          _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
        }
        val _tmpRrInside: Int?
        if (_stmt.isNull(_columnIndexOfRrInside)) {
          _tmpRrInside = null
        } else {
          _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
        }
        val _tmpRrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRrMiddle)) {
          _tmpRrMiddle = null
        } else {
          _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
        }
        val _tmpRrOutside: Int?
        if (_stmt.isNull(_columnIndexOfRrOutside)) {
          _tmpRrOutside = null
        } else {
          _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
        }
        val _tmpHandling: String
        _tmpHandling = _stmt.getText(_columnIndexOfHandling)
        val _tmpHandlingWhere: String
        _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpRecordedAt: Long
        _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpNightSyncId: String
        _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpDeleted: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp != 0
        val _tmpPending: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
        _tmpPending = _tmp_1 != 0
        _item = RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
        _result.add(_item)
      }
      // Returning from inside use still closes the statement before the list reaches the caller.
      return _result
    }
  }

  /**
   * Returns one car's runs where either syncId or nightSyncId is empty text. A run with its own
   * syncId but an empty nightSyncId is still returned, so the list covers rows lacking either
   * field.
   */
  public override suspend fun runsMissingSyncId(carId: Long): List<RunLog> {
    // The parentheses group the OR before the AND. Without them AND would bind first, the car
    // restriction would apply only to the nightSyncId test, and runs of any car with an empty
    // syncId would be returned.
    val _sql: String = """
        SELECT * FROM runs
        WHERE (syncId = '' OR nightSyncId = '')
          AND nightId IN (SELECT id FROM race_nights WHERE carId = ?)
        """
    return performSuspending(__db, true, false) { _connection ->
      readRunsMissingSyncId(_sql, carId, _connection)
    }
  }

  /**
   * Maps every row of the runsMissingSyncId query, with carId bound at index 1, into a list; an
   * empty list means no run of that car has either field empty. Deleted and pending flags play no
   * part in the selection.
   */
  private fun readRunsMissingSyncId(
    _sql: String,
    carId: Long,
    _connection: SQLiteConnection,
  ): List<RunLog> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      // The carId reaches the subquery's ? at index 1.
      _stmt.bindLong(_argIndex, carId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfNightId: Int = getColumnIndexOrThrow(_stmt, "nightId")
      val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
      val _columnIndexOfTireSet: Int = getColumnIndexOrThrow(_stmt, "tireSet")
      val _columnIndexOfLaps: Int = getColumnIndexOrThrow(_stmt, "laps")
      val _columnIndexOfFinish: Int = getColumnIndexOrThrow(_stmt, "finish")
      val _columnIndexOfStaggerInches: Int = getColumnIndexOrThrow(_stmt, "staggerInches")
      val _columnIndexOfColdLf: Int = getColumnIndexOrThrow(_stmt, "coldLf")
      val _columnIndexOfColdRf: Int = getColumnIndexOrThrow(_stmt, "coldRf")
      val _columnIndexOfColdLr: Int = getColumnIndexOrThrow(_stmt, "coldLr")
      val _columnIndexOfColdRr: Int = getColumnIndexOrThrow(_stmt, "coldRr")
      val _columnIndexOfHotLf: Int = getColumnIndexOrThrow(_stmt, "hotLf")
      val _columnIndexOfHotRf: Int = getColumnIndexOrThrow(_stmt, "hotRf")
      val _columnIndexOfHotLr: Int = getColumnIndexOrThrow(_stmt, "hotLr")
      val _columnIndexOfHotRr: Int = getColumnIndexOrThrow(_stmt, "hotRr")
      val _columnIndexOfLfInside: Int = getColumnIndexOrThrow(_stmt, "lfInside")
      val _columnIndexOfLfMiddle: Int = getColumnIndexOrThrow(_stmt, "lfMiddle")
      val _columnIndexOfLfOutside: Int = getColumnIndexOrThrow(_stmt, "lfOutside")
      val _columnIndexOfRfInside: Int = getColumnIndexOrThrow(_stmt, "rfInside")
      val _columnIndexOfRfMiddle: Int = getColumnIndexOrThrow(_stmt, "rfMiddle")
      val _columnIndexOfRfOutside: Int = getColumnIndexOrThrow(_stmt, "rfOutside")
      val _columnIndexOfLrInside: Int = getColumnIndexOrThrow(_stmt, "lrInside")
      val _columnIndexOfLrMiddle: Int = getColumnIndexOrThrow(_stmt, "lrMiddle")
      val _columnIndexOfLrOutside: Int = getColumnIndexOrThrow(_stmt, "lrOutside")
      val _columnIndexOfRrInside: Int = getColumnIndexOrThrow(_stmt, "rrInside")
      val _columnIndexOfRrMiddle: Int = getColumnIndexOrThrow(_stmt, "rrMiddle")
      val _columnIndexOfRrOutside: Int = getColumnIndexOrThrow(_stmt, "rrOutside")
      val _columnIndexOfHandling: Int = getColumnIndexOrThrow(_stmt, "handling")
      val _columnIndexOfHandlingWhere: Int = getColumnIndexOrThrow(_stmt, "handlingWhere")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfNightSyncId: Int = getColumnIndexOrThrow(_stmt, "nightSyncId")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
      // Starts empty and gains one RunLog per row returned.
      val _result: MutableList<RunLog> = mutableListOf<RunLog>()
      while (_stmt.step()) {
        val _item: RunLog
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpNightId: Long
        _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
        val _tmpSession: String
        _tmpSession = _stmt.getText(_columnIndexOfSession)
        val _tmpTireSet: String
        _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
        val _tmpLaps: Int?
        if (_stmt.isNull(_columnIndexOfLaps)) {
          _tmpLaps = null
        } else {
          _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
        }
        val _tmpFinish: Int?
        if (_stmt.isNull(_columnIndexOfFinish)) {
          _tmpFinish = null
        } else {
          _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
        }
        val _tmpStaggerInches: Double?
        if (_stmt.isNull(_columnIndexOfStaggerInches)) {
          _tmpStaggerInches = null
        } else {
          _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
        }
        val _tmpColdLf: Double?
        if (_stmt.isNull(_columnIndexOfColdLf)) {
          _tmpColdLf = null
        } else {
          _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
        }
        val _tmpColdRf: Double?
        if (_stmt.isNull(_columnIndexOfColdRf)) {
          _tmpColdRf = null
        } else {
          _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
        }
        val _tmpColdLr: Double?
        if (_stmt.isNull(_columnIndexOfColdLr)) {
          _tmpColdLr = null
        } else {
          _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
        }
        val _tmpColdRr: Double?
        if (_stmt.isNull(_columnIndexOfColdRr)) {
          _tmpColdRr = null
        } else {
          _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
        }
        val _tmpHotLf: Double?
        if (_stmt.isNull(_columnIndexOfHotLf)) {
          _tmpHotLf = null
        } else {
          _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
        }
        val _tmpHotRf: Double?
        if (_stmt.isNull(_columnIndexOfHotRf)) {
          _tmpHotRf = null
        } else {
          _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
        }
        val _tmpHotLr: Double?
        if (_stmt.isNull(_columnIndexOfHotLr)) {
          _tmpHotLr = null
        } else {
          _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
        }
        val _tmpHotRr: Double?
        if (_stmt.isNull(_columnIndexOfHotRr)) {
          _tmpHotRr = null
        } else {
          _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
        }
        val _tmpLfInside: Int?
        if (_stmt.isNull(_columnIndexOfLfInside)) {
          _tmpLfInside = null
        } else {
          _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
        }
        val _tmpLfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLfMiddle)) {
          _tmpLfMiddle = null
        } else {
          _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
        }
        val _tmpLfOutside: Int?
        if (_stmt.isNull(_columnIndexOfLfOutside)) {
          _tmpLfOutside = null
        } else {
          _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
        }
        val _tmpRfInside: Int?
        if (_stmt.isNull(_columnIndexOfRfInside)) {
          _tmpRfInside = null
        } else {
          _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
        }
        val _tmpRfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRfMiddle)) {
          _tmpRfMiddle = null
        } else {
          _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
        }
        val _tmpRfOutside: Int?
        if (_stmt.isNull(_columnIndexOfRfOutside)) {
          _tmpRfOutside = null
        } else {
          _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
        }
        val _tmpLrInside: Int?
        if (_stmt.isNull(_columnIndexOfLrInside)) {
          _tmpLrInside = null
        } else {
          _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
        }
        val _tmpLrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLrMiddle)) {
          _tmpLrMiddle = null
        } else {
          _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
        }
        val _tmpLrOutside: Int?
        if (_stmt.isNull(_columnIndexOfLrOutside)) {
          _tmpLrOutside = null
        } else {
          _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
        }
        val _tmpRrInside: Int?
        if (_stmt.isNull(_columnIndexOfRrInside)) {
          _tmpRrInside = null
        } else {
          _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
        }
        val _tmpRrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRrMiddle)) {
          _tmpRrMiddle = null
        } else {
          _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
        }
        val _tmpRrOutside: Int?
        if (_stmt.isNull(_columnIndexOfRrOutside)) {
          _tmpRrOutside = null
        } else {
          _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
        }
        val _tmpHandling: String
        _tmpHandling = _stmt.getText(_columnIndexOfHandling)
        val _tmpHandlingWhere: String
        _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpRecordedAt: Long
        _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpNightSyncId: String
        _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpDeleted: Boolean
        // Same integer-to-boolean rule as elsewhere, written in one step: nonzero is true, 0 is
        // false.
        _tmpDeleted = _stmt.getLong(_columnIndexOfDeleted).toInt() != 0
        val _tmpPending: Boolean
        _tmpPending = _stmt.getLong(_columnIndexOfPending).toInt() != 0
        _item = RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
        _result.add(_item)
      }
      // Returned after the loop; the finally then closes the statement.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the newest non-deleted run of a night by recordedAt, or null when the night has none.
   */
  public override suspend fun latestRun(nightId: Long): RunLog? {
    // If two runs share the highest recordedAt, LIMIT 1 picks one of them without a defined rule.
    val _sql: String = "SELECT * FROM runs WHERE nightId = ? AND deleted = 0 ORDER BY recordedAt DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      readLatestRun(_sql, nightId, _connection)
    }
  }

  // Maps the first row of the query for the given night to a RunLog, or returns null when there is none.
  private fun readLatestRun(
    _sql: String,
    nightId: Long,
    _connection: SQLiteConnection,
  ): RunLog? {
    // Prepares the given SQL, binds nightId, and converts at most the first row; the finally
    // releases the statement whether a row is found or not.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // nightId fills index 1, the single parameter in the query latestRun passes.
      _stmt.bindLong(_argIndex, nightId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfNightId: Int = getColumnIndexOrThrow(_stmt, "nightId")
      val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
      val _columnIndexOfTireSet: Int = getColumnIndexOrThrow(_stmt, "tireSet")
      val _columnIndexOfLaps: Int = getColumnIndexOrThrow(_stmt, "laps")
      val _columnIndexOfFinish: Int = getColumnIndexOrThrow(_stmt, "finish")
      val _columnIndexOfStaggerInches: Int = getColumnIndexOrThrow(_stmt, "staggerInches")
      val _columnIndexOfColdLf: Int = getColumnIndexOrThrow(_stmt, "coldLf")
      val _columnIndexOfColdRf: Int = getColumnIndexOrThrow(_stmt, "coldRf")
      val _columnIndexOfColdLr: Int = getColumnIndexOrThrow(_stmt, "coldLr")
      val _columnIndexOfColdRr: Int = getColumnIndexOrThrow(_stmt, "coldRr")
      val _columnIndexOfHotLf: Int = getColumnIndexOrThrow(_stmt, "hotLf")
      val _columnIndexOfHotRf: Int = getColumnIndexOrThrow(_stmt, "hotRf")
      val _columnIndexOfHotLr: Int = getColumnIndexOrThrow(_stmt, "hotLr")
      val _columnIndexOfHotRr: Int = getColumnIndexOrThrow(_stmt, "hotRr")
      val _columnIndexOfLfInside: Int = getColumnIndexOrThrow(_stmt, "lfInside")
      val _columnIndexOfLfMiddle: Int = getColumnIndexOrThrow(_stmt, "lfMiddle")
      val _columnIndexOfLfOutside: Int = getColumnIndexOrThrow(_stmt, "lfOutside")
      val _columnIndexOfRfInside: Int = getColumnIndexOrThrow(_stmt, "rfInside")
      val _columnIndexOfRfMiddle: Int = getColumnIndexOrThrow(_stmt, "rfMiddle")
      val _columnIndexOfRfOutside: Int = getColumnIndexOrThrow(_stmt, "rfOutside")
      val _columnIndexOfLrInside: Int = getColumnIndexOrThrow(_stmt, "lrInside")
      val _columnIndexOfLrMiddle: Int = getColumnIndexOrThrow(_stmt, "lrMiddle")
      val _columnIndexOfLrOutside: Int = getColumnIndexOrThrow(_stmt, "lrOutside")
      val _columnIndexOfRrInside: Int = getColumnIndexOrThrow(_stmt, "rrInside")
      val _columnIndexOfRrMiddle: Int = getColumnIndexOrThrow(_stmt, "rrMiddle")
      val _columnIndexOfRrOutside: Int = getColumnIndexOrThrow(_stmt, "rrOutside")
      val _columnIndexOfHandling: Int = getColumnIndexOrThrow(_stmt, "handling")
      val _columnIndexOfHandlingWhere: Int = getColumnIndexOrThrow(_stmt, "handlingWhere")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfNightSyncId: Int = getColumnIndexOrThrow(_stmt, "nightSyncId")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
      // Holds the newest run or null after the single step below.
      val _result: RunLog?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpNightId: Long
        _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
        val _tmpSession: String
        _tmpSession = _stmt.getText(_columnIndexOfSession)
        val _tmpTireSet: String
        _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
        val _tmpLaps: Int?
        if (_stmt.isNull(_columnIndexOfLaps)) {
          _tmpLaps = null
        } else {
          _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
        }
        val _tmpFinish: Int?
        if (_stmt.isNull(_columnIndexOfFinish)) {
          _tmpFinish = null
        } else {
          _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
        }
        val _tmpStaggerInches: Double?
        if (_stmt.isNull(_columnIndexOfStaggerInches)) {
          _tmpStaggerInches = null
        } else {
          _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
        }
        val _tmpColdLf: Double?
        if (_stmt.isNull(_columnIndexOfColdLf)) {
          _tmpColdLf = null
        } else {
          _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
        }
        val _tmpColdRf: Double?
        if (_stmt.isNull(_columnIndexOfColdRf)) {
          _tmpColdRf = null
        } else {
          _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
        }
        val _tmpColdLr: Double?
        if (_stmt.isNull(_columnIndexOfColdLr)) {
          _tmpColdLr = null
        } else {
          _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
        }
        val _tmpColdRr: Double?
        if (_stmt.isNull(_columnIndexOfColdRr)) {
          _tmpColdRr = null
        } else {
          _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
        }
        val _tmpHotLf: Double?
        if (_stmt.isNull(_columnIndexOfHotLf)) {
          _tmpHotLf = null
        } else {
          _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
        }
        val _tmpHotRf: Double?
        if (_stmt.isNull(_columnIndexOfHotRf)) {
          _tmpHotRf = null
        } else {
          _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
        }
        val _tmpHotLr: Double?
        if (_stmt.isNull(_columnIndexOfHotLr)) {
          _tmpHotLr = null
        } else {
          _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
        }
        val _tmpHotRr: Double?
        if (_stmt.isNull(_columnIndexOfHotRr)) {
          _tmpHotRr = null
        } else {
          _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
        }
        val _tmpLfInside: Int?
        if (_stmt.isNull(_columnIndexOfLfInside)) {
          _tmpLfInside = null
        } else {
          _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
        }
        val _tmpLfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLfMiddle)) {
          _tmpLfMiddle = null
        } else {
          _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
        }
        val _tmpLfOutside: Int?
        if (_stmt.isNull(_columnIndexOfLfOutside)) {
          _tmpLfOutside = null
        } else {
          _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
        }
        val _tmpRfInside: Int?
        if (_stmt.isNull(_columnIndexOfRfInside)) {
          _tmpRfInside = null
        } else {
          _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
        }
        val _tmpRfMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRfMiddle)) {
          _tmpRfMiddle = null
        } else {
          _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
        }
        val _tmpRfOutside: Int?
        if (_stmt.isNull(_columnIndexOfRfOutside)) {
          _tmpRfOutside = null
        } else {
          _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
        }
        val _tmpLrInside: Int?
        if (_stmt.isNull(_columnIndexOfLrInside)) {
          _tmpLrInside = null
        } else {
          _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
        }
        val _tmpLrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfLrMiddle)) {
          _tmpLrMiddle = null
        } else {
          _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
        }
        val _tmpLrOutside: Int?
        if (_stmt.isNull(_columnIndexOfLrOutside)) {
          _tmpLrOutside = null
        } else {
          _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
        }
        val _tmpRrInside: Int?
        if (_stmt.isNull(_columnIndexOfRrInside)) {
          _tmpRrInside = null
        } else {
          _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
        }
        val _tmpRrMiddle: Int?
        if (_stmt.isNull(_columnIndexOfRrMiddle)) {
          _tmpRrMiddle = null
        } else {
          _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
        }
        val _tmpRrOutside: Int?
        if (_stmt.isNull(_columnIndexOfRrOutside)) {
          _tmpRrOutside = null
        } else {
          _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
        }
        val _tmpHandling: String
        _tmpHandling = _stmt.getText(_columnIndexOfHandling)
        val _tmpHandlingWhere: String
        _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpRecordedAt: Long
        _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpNightSyncId: String
        _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpDeleted: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp != 0
        val _tmpPending: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
        _tmpPending = _tmp_1 != 0
        _result = RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
      } else {
        // Either the night has no runs or every run it has is marked deleted.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the last non-deleted run of a night recorded strictly before the given time, or null.
   * With runs at recordedAt 100, 200 and 300, before = 300 gives the run at 200, before = 250 also
   * gives 200, and before = 100 gives null. Passing a run's own recordedAt therefore finds the run
   * before it, never the run itself.
   */
  override suspend fun previousRun(
    nightId: Long,
    before: Long,
  ): RunLog? {
    // The strict < excludes every run whose recordedAt equals before, including other runs that
    // share that exact time with the reference run.
    val _sql: String = "SELECT * FROM runs WHERE deleted = 0 AND nightId = ? AND recordedAt < ? ORDER BY recordedAt DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nightId)
        // before is bound at index 2 after nightId at index 1, matching the order of the ?
        // markers.
        _argIndex = 2
        _stmt.bindLong(_argIndex, before)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNightId: Int = getColumnIndexOrThrow(_stmt, "nightId")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfTireSet: Int = getColumnIndexOrThrow(_stmt, "tireSet")
        val _columnIndexOfLaps: Int = getColumnIndexOrThrow(_stmt, "laps")
        val _columnIndexOfFinish: Int = getColumnIndexOrThrow(_stmt, "finish")
        val _columnIndexOfStaggerInches: Int = getColumnIndexOrThrow(_stmt, "staggerInches")
        val _columnIndexOfColdLf: Int = getColumnIndexOrThrow(_stmt, "coldLf")
        val _columnIndexOfColdRf: Int = getColumnIndexOrThrow(_stmt, "coldRf")
        val _columnIndexOfColdLr: Int = getColumnIndexOrThrow(_stmt, "coldLr")
        val _columnIndexOfColdRr: Int = getColumnIndexOrThrow(_stmt, "coldRr")
        val _columnIndexOfHotLf: Int = getColumnIndexOrThrow(_stmt, "hotLf")
        val _columnIndexOfHotRf: Int = getColumnIndexOrThrow(_stmt, "hotRf")
        val _columnIndexOfHotLr: Int = getColumnIndexOrThrow(_stmt, "hotLr")
        val _columnIndexOfHotRr: Int = getColumnIndexOrThrow(_stmt, "hotRr")
        val _columnIndexOfLfInside: Int = getColumnIndexOrThrow(_stmt, "lfInside")
        val _columnIndexOfLfMiddle: Int = getColumnIndexOrThrow(_stmt, "lfMiddle")
        val _columnIndexOfLfOutside: Int = getColumnIndexOrThrow(_stmt, "lfOutside")
        val _columnIndexOfRfInside: Int = getColumnIndexOrThrow(_stmt, "rfInside")
        val _columnIndexOfRfMiddle: Int = getColumnIndexOrThrow(_stmt, "rfMiddle")
        val _columnIndexOfRfOutside: Int = getColumnIndexOrThrow(_stmt, "rfOutside")
        val _columnIndexOfLrInside: Int = getColumnIndexOrThrow(_stmt, "lrInside")
        val _columnIndexOfLrMiddle: Int = getColumnIndexOrThrow(_stmt, "lrMiddle")
        val _columnIndexOfLrOutside: Int = getColumnIndexOrThrow(_stmt, "lrOutside")
        val _columnIndexOfRrInside: Int = getColumnIndexOrThrow(_stmt, "rrInside")
        val _columnIndexOfRrMiddle: Int = getColumnIndexOrThrow(_stmt, "rrMiddle")
        val _columnIndexOfRrOutside: Int = getColumnIndexOrThrow(_stmt, "rrOutside")
        val _columnIndexOfHandling: Int = getColumnIndexOrThrow(_stmt, "handling")
        val _columnIndexOfHandlingWhere: Int = getColumnIndexOrThrow(_stmt, "handlingWhere")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfNightSyncId: Int = getColumnIndexOrThrow(_stmt, "nightSyncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // Set once from the single row step may return.
        val _result: RunLog?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNightId: Long
          _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpTireSet: String
          _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
          val _tmpLaps: Int?
          if (_stmt.isNull(_columnIndexOfLaps)) {
            _tmpLaps = null
          } else {
            _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
          }
          val _tmpFinish: Int?
          if (_stmt.isNull(_columnIndexOfFinish)) {
            _tmpFinish = null
          } else {
            _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
          }
          val _tmpStaggerInches: Double?
          if (_stmt.isNull(_columnIndexOfStaggerInches)) {
            _tmpStaggerInches = null
          } else {
            _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
          }
          val _tmpColdLf: Double?
          if (_stmt.isNull(_columnIndexOfColdLf)) {
            _tmpColdLf = null
          } else {
            _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
          }
          val _tmpColdRf: Double?
          if (_stmt.isNull(_columnIndexOfColdRf)) {
            _tmpColdRf = null
          } else {
            _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
          }
          val _tmpColdLr: Double?
          if (_stmt.isNull(_columnIndexOfColdLr)) {
            _tmpColdLr = null
          } else {
            _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
          }
          val _tmpColdRr: Double?
          if (_stmt.isNull(_columnIndexOfColdRr)) {
            _tmpColdRr = null
          } else {
            _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
          }
          val _tmpHotLf: Double?
          if (_stmt.isNull(_columnIndexOfHotLf)) {
            _tmpHotLf = null
          } else {
            _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
          }
          val _tmpHotRf: Double?
          if (_stmt.isNull(_columnIndexOfHotRf)) {
            _tmpHotRf = null
          } else {
            _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
          }
          val _tmpHotLr: Double?
          if (_stmt.isNull(_columnIndexOfHotLr)) {
            _tmpHotLr = null
          } else {
            _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
          }
          val _tmpHotRr: Double?
          if (_stmt.isNull(_columnIndexOfHotRr)) {
            _tmpHotRr = null
          } else {
            _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
          }
          val _tmpLfInside: Int?
          if (_stmt.isNull(_columnIndexOfLfInside)) {
            _tmpLfInside = null
          } else {
            _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
          }
          val _tmpLfMiddle: Int?
          if (_stmt.isNull(_columnIndexOfLfMiddle)) {
            _tmpLfMiddle = null
          } else {
            _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
          }
          val _tmpLfOutside: Int?
          if (_stmt.isNull(_columnIndexOfLfOutside)) {
            _tmpLfOutside = null
          } else {
            _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
          }
          val _tmpRfInside: Int?
          if (_stmt.isNull(_columnIndexOfRfInside)) {
            _tmpRfInside = null
          } else {
            _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
          }
          val _tmpRfMiddle: Int?
          if (_stmt.isNull(_columnIndexOfRfMiddle)) {
            _tmpRfMiddle = null
          } else {
            _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
          }
          val _tmpRfOutside: Int?
          if (_stmt.isNull(_columnIndexOfRfOutside)) {
            _tmpRfOutside = null
          } else {
            _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
          }
          val _tmpLrInside: Int?
          if (_stmt.isNull(_columnIndexOfLrInside)) {
            _tmpLrInside = null
          } else {
            _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
          }
          val _tmpLrMiddle: Int?
          if (_stmt.isNull(_columnIndexOfLrMiddle)) {
            _tmpLrMiddle = null
          } else {
            _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
          }
          val _tmpLrOutside: Int?
          if (_stmt.isNull(_columnIndexOfLrOutside)) {
            _tmpLrOutside = null
          } else {
            _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
          }
          val _tmpRrInside: Int?
          if (_stmt.isNull(_columnIndexOfRrInside)) {
            _tmpRrInside = null
          } else {
            _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
          }
          val _tmpRrMiddle: Int?
          if (_stmt.isNull(_columnIndexOfRrMiddle)) {
            _tmpRrMiddle = null
          } else {
            _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
          }
          val _tmpRrOutside: Int?
          if (_stmt.isNull(_columnIndexOfRrOutside)) {
            _tmpRrOutside = null
          } else {
            _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
          }
          val _tmpHandling: String
          _tmpHandling = _stmt.getText(_columnIndexOfHandling)
          val _tmpHandlingWhere: String
          _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpNightSyncId: String
          _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _result = RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
        } else {
          // No earlier non-deleted run exists in this night, for example when the reference run is
          // the night's first.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Streams the setup sheets of one car and emits a new list whenever setup_sheets changes.
   */
  override fun observeSetupSheets(carId: Long): Flow<List<SetupSheet>> {
    // Oldest first, deleted sheets left out: the first is the original sheet, the last the newest.
    val _sql: String = "SELECT * FROM setup_sheets WHERE deleted = 0 AND carId = ? ORDER BY recordedAt ASC, id ASC"
    // Only setup_sheets is watched; the list carries no related rows, so no transaction is
    // requested.
    return createFlow(__db, false, arrayOf("setup_sheets")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // carId goes to index 1, the single parameter.
        _stmt.bindLong(_argIndex, carId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        // Toe, ride height, pinion and brake columns are read as nullable doubles, and the four
        // corner weights further down as nullable integers.
        val _columnIndexOfToeFront: Int = getColumnIndexOrThrow(_stmt, "toeFront")
        val _columnIndexOfToeRear: Int = getColumnIndexOrThrow(_stmt, "toeRear")
        val _columnIndexOfWeightLf: Int = getColumnIndexOrThrow(_stmt, "weightLf")
        val _columnIndexOfWeightRf: Int = getColumnIndexOrThrow(_stmt, "weightRf")
        val _columnIndexOfWeightLr: Int = getColumnIndexOrThrow(_stmt, "weightLr")
        val _columnIndexOfWeightRr: Int = getColumnIndexOrThrow(_stmt, "weightRr")
        val _columnIndexOfRideHeight: Int = getColumnIndexOrThrow(_stmt, "rideHeight")
        val _columnIndexOfPinion: Int = getColumnIndexOrThrow(_stmt, "pinion")
        val _columnIndexOfBrakeFront: Int = getColumnIndexOrThrow(_stmt, "brakeFront")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // One SetupSheet per row, kept in the query's ascending recordedAt, id order.
        val _result: MutableList<SetupSheet> = mutableListOf()
        while (_stmt.step()) {
          val _item: SetupSheet
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpToeFront: Double?
          if (_stmt.isNull(_columnIndexOfToeFront)) {
            _tmpToeFront = null
          } else {
            _tmpToeFront = _stmt.getDouble(_columnIndexOfToeFront)
          }
          val _tmpToeRear: Double?
          if (_stmt.isNull(_columnIndexOfToeRear)) {
            _tmpToeRear = null
          } else {
            _tmpToeRear = _stmt.getDouble(_columnIndexOfToeRear)
          }
          // Corner weights are nullable integers; a NULL stays null rather than reading as 0.
          val _tmpWeightLf: Int?
          if (_stmt.isNull(_columnIndexOfWeightLf)) {
            _tmpWeightLf = null
          } else {
            _tmpWeightLf = _stmt.getLong(_columnIndexOfWeightLf).toInt()
          }
          val _tmpWeightRf: Int?
          if (_stmt.isNull(_columnIndexOfWeightRf)) {
            _tmpWeightRf = null
          } else {
            _tmpWeightRf = _stmt.getLong(_columnIndexOfWeightRf).toInt()
          }
          val _tmpWeightLr: Int?
          if (_stmt.isNull(_columnIndexOfWeightLr)) {
            _tmpWeightLr = null
          } else {
            _tmpWeightLr = _stmt.getLong(_columnIndexOfWeightLr).toInt()
          }
          val _tmpWeightRr: Int?
          if (_stmt.isNull(_columnIndexOfWeightRr)) {
            _tmpWeightRr = null
          } else {
            _tmpWeightRr = _stmt.getLong(_columnIndexOfWeightRr).toInt()
          }
          val _tmpRideHeight: Double?
          if (_stmt.isNull(_columnIndexOfRideHeight)) {
            _tmpRideHeight = null
          } else {
            _tmpRideHeight = _stmt.getDouble(_columnIndexOfRideHeight)
          }
          val _tmpPinion: Double?
          if (_stmt.isNull(_columnIndexOfPinion)) {
            _tmpPinion = null
          } else {
            _tmpPinion = _stmt.getDouble(_columnIndexOfPinion)
          }
          val _tmpBrakeFront: Double?
          if (_stmt.isNull(_columnIndexOfBrakeFront)) {
            _tmpBrakeFront = null
          } else {
            _tmpBrakeFront = _stmt.getDouble(_columnIndexOfBrakeFront)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          // SetupSheet is constructed positionally with its properties in column order; the same
          // call appears in five readers in this class, all of which must change together if the
          // class does.
          _item =
              SetupSheet(_tmpId,_tmpRecordedAt,_tmpNote,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpToeFront,_tmpToeRear,_tmpWeightLf,_tmpWeightRf,_tmpWeightLr,_tmpWeightRr,_tmpRideHeight,_tmpPinion,_tmpBrakeFront,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
          _result.add(_item)
        }
        // An empty list is emitted when the car has no non-deleted sheets.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a sheet by id regardless of its deleted flag, or null when no row has the id.
   */
  override suspend fun sheetById(id: Long): SetupSheet? {
    val _sql: String = "SELECT * FROM setup_sheets WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The sheet id is bound at index 1.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        val _columnIndexOfToeFront: Int = getColumnIndexOrThrow(_stmt, "toeFront")
        val _columnIndexOfToeRear: Int = getColumnIndexOrThrow(_stmt, "toeRear")
        val _columnIndexOfWeightLf: Int = getColumnIndexOrThrow(_stmt, "weightLf")
        val _columnIndexOfWeightRf: Int = getColumnIndexOrThrow(_stmt, "weightRf")
        val _columnIndexOfWeightLr: Int = getColumnIndexOrThrow(_stmt, "weightLr")
        val _columnIndexOfWeightRr: Int = getColumnIndexOrThrow(_stmt, "weightRr")
        val _columnIndexOfRideHeight: Int = getColumnIndexOrThrow(_stmt, "rideHeight")
        val _columnIndexOfPinion: Int = getColumnIndexOrThrow(_stmt, "pinion")
        val _columnIndexOfBrakeFront: Int = getColumnIndexOrThrow(_stmt, "brakeFront")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // The first row, if any, becomes the result; deleted sheets are returned like any other.
        val _result: SetupSheet?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpToeFront: Double?
          if (_stmt.isNull(_columnIndexOfToeFront)) {
            _tmpToeFront = null
          } else {
            _tmpToeFront = _stmt.getDouble(_columnIndexOfToeFront)
          }
          val _tmpToeRear: Double?
          if (_stmt.isNull(_columnIndexOfToeRear)) {
            _tmpToeRear = null
          } else {
            _tmpToeRear = _stmt.getDouble(_columnIndexOfToeRear)
          }
          val _tmpWeightLf: Int?
          if (_stmt.isNull(_columnIndexOfWeightLf)) {
            _tmpWeightLf = null
          } else {
            _tmpWeightLf = _stmt.getLong(_columnIndexOfWeightLf).toInt()
          }
          val _tmpWeightRf: Int?
          if (_stmt.isNull(_columnIndexOfWeightRf)) {
            _tmpWeightRf = null
          } else {
            _tmpWeightRf = _stmt.getLong(_columnIndexOfWeightRf).toInt()
          }
          val _tmpWeightLr: Int?
          if (_stmt.isNull(_columnIndexOfWeightLr)) {
            _tmpWeightLr = null
          } else {
            _tmpWeightLr = _stmt.getLong(_columnIndexOfWeightLr).toInt()
          }
          val _tmpWeightRr: Int?
          if (_stmt.isNull(_columnIndexOfWeightRr)) {
            _tmpWeightRr = null
          } else {
            _tmpWeightRr = _stmt.getLong(_columnIndexOfWeightRr).toInt()
          }
          val _tmpRideHeight: Double?
          if (_stmt.isNull(_columnIndexOfRideHeight)) {
            _tmpRideHeight = null
          } else {
            _tmpRideHeight = _stmt.getDouble(_columnIndexOfRideHeight)
          }
          val _tmpPinion: Double?
          if (_stmt.isNull(_columnIndexOfPinion)) {
            _tmpPinion = null
          } else {
            _tmpPinion = _stmt.getDouble(_columnIndexOfPinion)
          }
          val _tmpBrakeFront: Double?
          if (_stmt.isNull(_columnIndexOfBrakeFront)) {
            _tmpBrakeFront = null
          } else {
            _tmpBrakeFront = _stmt.getDouble(_columnIndexOfBrakeFront)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          _result =
              SetupSheet(_tmpId,_tmpRecordedAt,_tmpNote,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpToeFront,_tmpToeRear,_tmpWeightLf,_tmpWeightRf,_tmpWeightLr,_tmpWeightRr,_tmpRideHeight,_tmpPinion,_tmpBrakeFront,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          // Only an id with no row at all produces null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds one car's sheet by syncId, deleted or not. There is no LIMIT, but only the first row is
   * read, so with duplicates the first row SQLite yields wins.
   */
  public override suspend fun sheetBySyncId(syncId: String, carId: Long): SetupSheet? {
    val _sql: String = "SELECT * FROM setup_sheets WHERE syncId = ? AND carId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // syncId goes to index 1 as text and carId to index 2 as an integer.
        _stmt.bindText(_argIndex, syncId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, carId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        val _columnIndexOfToeFront: Int = getColumnIndexOrThrow(_stmt, "toeFront")
        val _columnIndexOfToeRear: Int = getColumnIndexOrThrow(_stmt, "toeRear")
        val _columnIndexOfWeightLf: Int = getColumnIndexOrThrow(_stmt, "weightLf")
        val _columnIndexOfWeightRf: Int = getColumnIndexOrThrow(_stmt, "weightRf")
        val _columnIndexOfWeightLr: Int = getColumnIndexOrThrow(_stmt, "weightLr")
        val _columnIndexOfWeightRr: Int = getColumnIndexOrThrow(_stmt, "weightRr")
        val _columnIndexOfRideHeight: Int = getColumnIndexOrThrow(_stmt, "rideHeight")
        val _columnIndexOfPinion: Int = getColumnIndexOrThrow(_stmt, "pinion")
        val _columnIndexOfBrakeFront: Int = getColumnIndexOrThrow(_stmt, "brakeFront")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // Mapped from the first row only; any further matching rows are not read.
        val _result: SetupSheet?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpToeFront: Double?
          if (_stmt.isNull(_columnIndexOfToeFront)) {
            _tmpToeFront = null
          } else {
            _tmpToeFront = _stmt.getDouble(_columnIndexOfToeFront)
          }
          val _tmpToeRear: Double?
          if (_stmt.isNull(_columnIndexOfToeRear)) {
            _tmpToeRear = null
          } else {
            _tmpToeRear = _stmt.getDouble(_columnIndexOfToeRear)
          }
          val _tmpWeightLf: Int?
          if (_stmt.isNull(_columnIndexOfWeightLf)) {
            _tmpWeightLf = null
          } else {
            _tmpWeightLf = _stmt.getLong(_columnIndexOfWeightLf).toInt()
          }
          val _tmpWeightRf: Int?
          if (_stmt.isNull(_columnIndexOfWeightRf)) {
            _tmpWeightRf = null
          } else {
            _tmpWeightRf = _stmt.getLong(_columnIndexOfWeightRf).toInt()
          }
          val _tmpWeightLr: Int?
          if (_stmt.isNull(_columnIndexOfWeightLr)) {
            _tmpWeightLr = null
          } else {
            _tmpWeightLr = _stmt.getLong(_columnIndexOfWeightLr).toInt()
          }
          val _tmpWeightRr: Int?
          if (_stmt.isNull(_columnIndexOfWeightRr)) {
            _tmpWeightRr = null
          } else {
            _tmpWeightRr = _stmt.getLong(_columnIndexOfWeightRr).toInt()
          }
          val _tmpRideHeight: Double?
          if (_stmt.isNull(_columnIndexOfRideHeight)) {
            _tmpRideHeight = null
          } else {
            _tmpRideHeight = _stmt.getDouble(_columnIndexOfRideHeight)
          }
          val _tmpPinion: Double?
          if (_stmt.isNull(_columnIndexOfPinion)) {
            _tmpPinion = null
          } else {
            _tmpPinion = _stmt.getDouble(_columnIndexOfPinion)
          }
          val _tmpBrakeFront: Double?
          if (_stmt.isNull(_columnIndexOfBrakeFront)) {
            _tmpBrakeFront = null
          } else {
            _tmpBrakeFront = _stmt.getDouble(_columnIndexOfBrakeFront)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          _result = SetupSheet(_tmpId,_tmpRecordedAt,_tmpNote,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpToeFront,_tmpToeRear,_tmpWeightLf,_tmpWeightRf,_tmpWeightLr,_tmpWeightRr,_tmpRideHeight,_tmpPinion,_tmpBrakeFront,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          // No sheet of this car carries the syncId.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every sheet of the car whose pending column equals 1, deleted ones included, in
   * unspecified order. markSheetsPending sets that flag for all of a car's sheets.
   */
  public override suspend fun pendingSheets(carId: Long): List<SetupSheet> {
    val _sql: String = "SELECT * FROM setup_sheets WHERE pending = 1 AND carId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      // carId is bound at index 1; the pending value is written into the SQL.
      _stmt.bindLong(_argIndex, carId)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
        val _columnIndexOfToeFront: Int = getColumnIndexOrThrow(_stmt, "toeFront")
        val _columnIndexOfToeRear: Int = getColumnIndexOrThrow(_stmt, "toeRear")
        val _columnIndexOfWeightLf: Int = getColumnIndexOrThrow(_stmt, "weightLf")
        val _columnIndexOfWeightRf: Int = getColumnIndexOrThrow(_stmt, "weightRf")
        val _columnIndexOfWeightLr: Int = getColumnIndexOrThrow(_stmt, "weightLr")
        val _columnIndexOfWeightRr: Int = getColumnIndexOrThrow(_stmt, "weightRr")
        val _columnIndexOfRideHeight: Int = getColumnIndexOrThrow(_stmt, "rideHeight")
        val _columnIndexOfPinion: Int = getColumnIndexOrThrow(_stmt, "pinion")
        val _columnIndexOfBrakeFront: Int = getColumnIndexOrThrow(_stmt, "brakeFront")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        // Collects one SetupSheet per pending row.
        val _result: MutableList<SetupSheet> = mutableListOf()
        while (_stmt.step()) {
          val _item: SetupSheet
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpCrossPercent: Double?
          if (_stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (_stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (_stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (_stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (_stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (_stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (_stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (_stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (_stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (_stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (_stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpToeFront: Double?
          if (_stmt.isNull(_columnIndexOfToeFront)) {
            _tmpToeFront = null
          } else {
            _tmpToeFront = _stmt.getDouble(_columnIndexOfToeFront)
          }
          val _tmpToeRear: Double?
          if (_stmt.isNull(_columnIndexOfToeRear)) {
            _tmpToeRear = null
          } else {
            _tmpToeRear = _stmt.getDouble(_columnIndexOfToeRear)
          }
          val _tmpWeightLf: Int?
          if (_stmt.isNull(_columnIndexOfWeightLf)) {
            _tmpWeightLf = null
          } else {
            _tmpWeightLf = _stmt.getLong(_columnIndexOfWeightLf).toInt()
          }
          val _tmpWeightRf: Int?
          if (_stmt.isNull(_columnIndexOfWeightRf)) {
            _tmpWeightRf = null
          } else {
            _tmpWeightRf = _stmt.getLong(_columnIndexOfWeightRf).toInt()
          }
          val _tmpWeightLr: Int?
          if (_stmt.isNull(_columnIndexOfWeightLr)) {
            _tmpWeightLr = null
          } else {
            _tmpWeightLr = _stmt.getLong(_columnIndexOfWeightLr).toInt()
          }
          val _tmpWeightRr: Int?
          if (_stmt.isNull(_columnIndexOfWeightRr)) {
            _tmpWeightRr = null
          } else {
            _tmpWeightRr = _stmt.getLong(_columnIndexOfWeightRr).toInt()
          }
          val _tmpRideHeight: Double?
          if (_stmt.isNull(_columnIndexOfRideHeight)) {
            _tmpRideHeight = null
          } else {
            _tmpRideHeight = _stmt.getDouble(_columnIndexOfRideHeight)
          }
          val _tmpPinion: Double?
          if (_stmt.isNull(_columnIndexOfPinion)) {
            _tmpPinion = null
          } else {
            _tmpPinion = _stmt.getDouble(_columnIndexOfPinion)
          }
          val _tmpBrakeFront: Double?
          if (_stmt.isNull(_columnIndexOfBrakeFront)) {
            _tmpBrakeFront = null
          } else {
            _tmpBrakeFront = _stmt.getDouble(_columnIndexOfBrakeFront)
          }
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          _item = SetupSheet(_tmpId,_tmpRecordedAt,_tmpNote,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpToeFront,_tmpToeRear,_tmpWeightLf,_tmpWeightRf,_tmpWeightLr,_tmpWeightRr,_tmpRideHeight,_tmpPinion,_tmpBrakeFront,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
          _result.add(_item)
        }
        // The completed list is the value performSuspending returns to the caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one car's sheets whose syncId is empty text, whatever their deleted or pending flags,
   * through readSheetsMissingSyncId.
   */
  public override suspend fun sheetsMissingSyncId(carId: Long): List<SetupSheet> {
    val _sql: String = "SELECT * FROM setup_sheets WHERE syncId = '' AND carId = ?"
    return performSuspending(__db, true, false) { _connection ->
      readSheetsMissingSyncId(_sql, carId, _connection)
    }
  }

  // Maps the setup sheet rows of one car for sheetsMissingSyncId.
  private fun readSheetsMissingSyncId(_sql: String, carId: Long, _connection: SQLiteConnection):
      List<SetupSheet> {
    // The helper prepares whatever SQL it is given and binds carId at index 1, then maps every
    // row; the finally closes the statement even when mapping throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindLong(_argIndex, carId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(_stmt, "crossPercent")
      val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(_stmt, "springLf")
      val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(_stmt, "springRf")
      val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(_stmt, "springLr")
      val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(_stmt, "springRr")
      val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(_stmt, "camberLf")
      val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(_stmt, "camberRf")
      val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(_stmt, "casterLf")
      val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(_stmt, "casterRf")
      val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(_stmt, "swayBarHole")
      val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(_stmt, "blockLr")
      val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(_stmt, "blockRr")
      val _columnIndexOfToeFront: Int = getColumnIndexOrThrow(_stmt, "toeFront")
      val _columnIndexOfToeRear: Int = getColumnIndexOrThrow(_stmt, "toeRear")
      val _columnIndexOfWeightLf: Int = getColumnIndexOrThrow(_stmt, "weightLf")
      val _columnIndexOfWeightRf: Int = getColumnIndexOrThrow(_stmt, "weightRf")
      val _columnIndexOfWeightLr: Int = getColumnIndexOrThrow(_stmt, "weightLr")
      val _columnIndexOfWeightRr: Int = getColumnIndexOrThrow(_stmt, "weightRr")
      val _columnIndexOfRideHeight: Int = getColumnIndexOrThrow(_stmt, "rideHeight")
      val _columnIndexOfPinion: Int = getColumnIndexOrThrow(_stmt, "pinion")
      val _columnIndexOfBrakeFront: Int = getColumnIndexOrThrow(_stmt, "brakeFront")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
      val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
      // Starts empty; a car whose sheets all carry a syncId gives an empty list.
      val _result: MutableList<SetupSheet> = mutableListOf()
      while (_stmt.step()) {
        val _item: SetupSheet
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpRecordedAt: Long
        _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
        val _tmpNote: String
        _tmpNote = _stmt.getText(_columnIndexOfNote)
        val _tmpCrossPercent: Double?
        if (_stmt.isNull(_columnIndexOfCrossPercent)) {
          _tmpCrossPercent = null
        } else {
          _tmpCrossPercent = _stmt.getDouble(_columnIndexOfCrossPercent)
        }
        val _tmpSpringLf: Int?
        if (_stmt.isNull(_columnIndexOfSpringLf)) {
          _tmpSpringLf = null
        } else {
          _tmpSpringLf = _stmt.getLong(_columnIndexOfSpringLf).toInt()
        }
        val _tmpSpringRf: Int?
        if (_stmt.isNull(_columnIndexOfSpringRf)) {
          _tmpSpringRf = null
        } else {
          _tmpSpringRf = _stmt.getLong(_columnIndexOfSpringRf).toInt()
        }
        val _tmpSpringLr: Int?
        if (_stmt.isNull(_columnIndexOfSpringLr)) {
          _tmpSpringLr = null
        } else {
          _tmpSpringLr = _stmt.getLong(_columnIndexOfSpringLr).toInt()
        }
        val _tmpSpringRr: Int?
        if (_stmt.isNull(_columnIndexOfSpringRr)) {
          _tmpSpringRr = null
        } else {
          _tmpSpringRr = _stmt.getLong(_columnIndexOfSpringRr).toInt()
        }
        val _tmpCamberLf: Double?
        if (_stmt.isNull(_columnIndexOfCamberLf)) {
          _tmpCamberLf = null
        } else {
          _tmpCamberLf = _stmt.getDouble(_columnIndexOfCamberLf)
        }
        val _tmpCamberRf: Double?
        if (_stmt.isNull(_columnIndexOfCamberRf)) {
          _tmpCamberRf = null
        } else {
          _tmpCamberRf = _stmt.getDouble(_columnIndexOfCamberRf)
        }
        val _tmpCasterLf: Double?
        if (_stmt.isNull(_columnIndexOfCasterLf)) {
          _tmpCasterLf = null
        } else {
          _tmpCasterLf = _stmt.getDouble(_columnIndexOfCasterLf)
        }
        val _tmpCasterRf: Double?
        if (_stmt.isNull(_columnIndexOfCasterRf)) {
          _tmpCasterRf = null
        } else {
          _tmpCasterRf = _stmt.getDouble(_columnIndexOfCasterRf)
        }
        val _tmpSwayBarHole: Int?
        if (_stmt.isNull(_columnIndexOfSwayBarHole)) {
          _tmpSwayBarHole = null
        } else {
          _tmpSwayBarHole = _stmt.getLong(_columnIndexOfSwayBarHole).toInt()
        }
        val _tmpBlockLr: Double?
        if (_stmt.isNull(_columnIndexOfBlockLr)) {
          _tmpBlockLr = null
        } else {
          _tmpBlockLr = _stmt.getDouble(_columnIndexOfBlockLr)
        }
        val _tmpBlockRr: Double?
        if (_stmt.isNull(_columnIndexOfBlockRr)) {
          _tmpBlockRr = null
        } else {
          _tmpBlockRr = _stmt.getDouble(_columnIndexOfBlockRr)
        }
        val _tmpToeFront: Double?
        if (_stmt.isNull(_columnIndexOfToeFront)) {
          _tmpToeFront = null
        } else {
          _tmpToeFront = _stmt.getDouble(_columnIndexOfToeFront)
        }
        val _tmpToeRear: Double?
        if (_stmt.isNull(_columnIndexOfToeRear)) {
          _tmpToeRear = null
        } else {
          _tmpToeRear = _stmt.getDouble(_columnIndexOfToeRear)
        }
        val _tmpWeightLf: Int?
        if (_stmt.isNull(_columnIndexOfWeightLf)) {
          _tmpWeightLf = null
        } else {
          _tmpWeightLf = _stmt.getLong(_columnIndexOfWeightLf).toInt()
        }
        val _tmpWeightRf: Int?
        if (_stmt.isNull(_columnIndexOfWeightRf)) {
          _tmpWeightRf = null
        } else {
          _tmpWeightRf = _stmt.getLong(_columnIndexOfWeightRf).toInt()
        }
        val _tmpWeightLr: Int?
        if (_stmt.isNull(_columnIndexOfWeightLr)) {
          _tmpWeightLr = null
        } else {
          _tmpWeightLr = _stmt.getLong(_columnIndexOfWeightLr).toInt()
        }
        val _tmpWeightRr: Int?
        if (_stmt.isNull(_columnIndexOfWeightRr)) {
          _tmpWeightRr = null
        } else {
          _tmpWeightRr = _stmt.getLong(_columnIndexOfWeightRr).toInt()
        }
        val _tmpRideHeight: Double?
        if (_stmt.isNull(_columnIndexOfRideHeight)) {
          _tmpRideHeight = null
        } else {
          _tmpRideHeight = _stmt.getDouble(_columnIndexOfRideHeight)
        }
        val _tmpPinion: Double?
        if (_stmt.isNull(_columnIndexOfPinion)) {
          _tmpPinion = null
        } else {
          _tmpPinion = _stmt.getDouble(_columnIndexOfPinion)
        }
        val _tmpBrakeFront: Double?
        if (_stmt.isNull(_columnIndexOfBrakeFront)) {
          _tmpBrakeFront = null
        } else {
          _tmpBrakeFront = _stmt.getDouble(_columnIndexOfBrakeFront)
        }
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpDeleted: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp != 0
        val _tmpPending: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
        _tmpPending = _tmp_1 != 0
        val _tmpCarId: Long
        _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
        _item =
            SetupSheet(_tmpId,_tmpRecordedAt,_tmpNote,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpToeFront,_tmpToeRear,_tmpWeightLf,_tmpWeightRf,_tmpWeightLr,_tmpWeightRr,_tmpRideHeight,_tmpPinion,_tmpBrakeFront,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        _result.add(_item)
      }
      // Returned after the loop, before the finally closes the statement.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Streams all non-deleted cars in ascending id order, re-querying whenever the cars table
   * changes.
   */
  override fun observeCars(): Flow<List<Car>> {
    val _sql: String = "SELECT * FROM cars WHERE deleted = 0 ORDER BY id ASC"
    return createFlow(__db, false, arrayOf("cars")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // This query takes no parameters, so nothing is bound before the column lookups.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncRev: Int = getColumnIndexOrThrow(_stmt, "syncRev")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // One Car per non-deleted row, in id order.
        val _result: MutableList<Car> = mutableListOf()
        while (_stmt.step()) {
          val _item: Car
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncRev: Long
          _tmpSyncRev = _stmt.getLong(_columnIndexOfSyncRev)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          // Car is built positionally from nine values; the same argument list appears in all six
          // car readers in this class, so a new Car property must be added to each.
          _item =
              Car(_tmpId,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpToken,_tmpUpdatedAt,_tmpSyncRev,_tmpDeleted,_tmpPending)
          _result.add(_item)
        }
        // An empty list is emitted when every car is deleted or none exists.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every car row in id order, soft-deleted cars included; activeCars is the filtered
   * one-shot counterpart.
   */
  override suspend fun everyCar(): List<Car> {
    val _sql: String = "SELECT * FROM cars ORDER BY id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncRev: Int = getColumnIndexOrThrow(_stmt, "syncRev")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // Filled with every row, since the query has no WHERE clause.
        val _result: MutableList<Car> = mutableListOf()
        while (_stmt.step()) {
          val _item: Car
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncRev: Long
          _tmpSyncRev = _stmt.getLong(_columnIndexOfSyncRev)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _item =
              Car(_tmpId,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpToken,_tmpUpdatedAt,_tmpSyncRev,_tmpDeleted,_tmpPending)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the non-deleted nights of one car.
   */
  override suspend fun nightCount(carId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM race_nights WHERE carId = ? AND deleted = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // carId is bound at index 1 inside the try.
        _stmt.bindLong(_argIndex, carId)
        val _result: Int
        // COUNT(*) without GROUP BY yields exactly one row even when nothing matches, so step
        // returns true and the count is read from column 0; the else branch only supplies 0 if no
        // row came back.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is narrowed from Long to Int with toInt.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        // Zero when the car has no non-deleted nights.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the non-deleted setup sheets of one car, following the same single-row COUNT pattern as
   * nightCount.
   */
  override suspend fun sheetCount(carId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM setup_sheets WHERE carId = ? AND deleted = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, carId)
        val _result: Int
        // The one aggregate row is always present, so this reads column 0 of it.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot list of non-deleted cars in id order, the same query observeCars streams.
   */
  public override suspend fun activeCars(): List<Car> {
    val _sql: String = "SELECT * FROM cars WHERE deleted = 0 ORDER BY id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncRev: Int = getColumnIndexOrThrow(_stmt, "syncRev")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // One Car per non-deleted row.
        val _result: MutableList<Car> = mutableListOf()
        while (_stmt.step()) {
          val _item: Car
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncRev: Long
          _tmpSyncRev = _stmt.getLong(_columnIndexOfSyncRev)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _item = Car(_tmpId,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpToken,_tmpUpdatedAt,_tmpSyncRev,_tmpDeleted,_tmpPending)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Streams one car by id with no deleted filter, so a soft-deleted car is still emitted with
   * deleted = true; null is emitted only when no row has the id.
   */
  public override fun observeCar(id: Long): Flow<Car?> {
    // No deleted test in the WHERE clause, unlike observeCars.
    val _sql: String = "SELECT * FROM cars WHERE id = ?"
    return createFlow(__db, false, arrayOf("cars")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncRev: Int = getColumnIndexOrThrow(_stmt, "syncRev")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // Holds the mapped car or null after the single step.
        val _result: Car?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncRev: Long
          _tmpSyncRev = _stmt.getLong(_columnIndexOfSyncRev)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _result = Car(_tmpId,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpToken,_tmpUpdatedAt,_tmpSyncRev,_tmpDeleted,_tmpPending)
        } else {
          // Emitted when no car row has this id.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot form of observeCar: the car with this id, deleted or not, or null.
   */
  public override suspend fun carById(id: Long): Car? {
    val _sql: String = "SELECT * FROM cars WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncRev: Int = getColumnIndexOrThrow(_stmt, "syncRev")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // The first row, if any, becomes the result.
        val _result: Car?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncRev: Long
          _tmpSyncRev = _stmt.getLong(_columnIndexOfSyncRev)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _result = Car(_tmpId,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpToken,_tmpUpdatedAt,_tmpSyncRev,_tmpDeleted,_tmpPending)
        } else {
          // No car row has the id.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a car by its token text, without regard to the deleted flag.
   */
  public override suspend fun carByToken(token: String): Car? {
    // LIMIT 1 and no ordering: if several cars share a token, one of them is returned with no
    // defined choice.
    val _sql: String = "SELECT * FROM cars WHERE token = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // token is bound as text at index 1.
        _stmt.bindText(_argIndex, token)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncRev: Int = getColumnIndexOrThrow(_stmt, "syncRev")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // Set to the car found by token, or null.
        val _result: Car?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncRev: Long
          _tmpSyncRev = _stmt.getLong(_columnIndexOfSyncRev)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _result = Car(_tmpId,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpToken,_tmpUpdatedAt,_tmpSyncRev,_tmpDeleted,_tmpPending)
        } else {
          // No car carries this token.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets pending = 1 on every night of the car, deleted rows included, inside a write transaction.
   * It does not touch updatedAt or any other column. Afterwards pendingNights for the same car
   * returns all of its nights.
   */
  public override suspend fun markNightsPending(carId: Long) {
    // Only the pending column is written; the carId filter is the only condition.
    val _sql: String = "UPDATE race_nights SET pending = 1 WHERE carId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, carId)
        // One step executes the UPDATE; its boolean result is not needed because an UPDATE yields
        // no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flags every run whose night belongs to the car, by matching nightId against the car's night
   * ids. Runs whose nightId has no race_nights row for this car are left unchanged.
   */
  public override suspend fun markRunsPending(carId: Long) {
    // The subquery ignores the deleted flag on nights, so runs of soft-deleted nights are flagged
    // as well.
    val _sql: String = "UPDATE runs SET pending = 1 WHERE nightId IN (SELECT id FROM race_nights WHERE carId = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, carId)
        // A single step performs the whole UPDATE.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets pending = 1 on all sheets of the car, deleted ones included. The three mark methods each
   * run in their own transaction, so calling them one after another is not atomic as a group.
   */
  public override suspend fun markSheetsPending(carId: Long) {
    val _sql: String = "UPDATE setup_sheets SET pending = 1 WHERE carId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, carId)
        // One step runs the UPDATE; the number of changed rows is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills the lists in _map with the runs whose nightId is one of its keys. It returns nothing;
   * results land in the lists the caller created, which is how observeNightsWithRuns sees them. No
   * deleted filter is applied, so runs flagged deleted are attached too.
   */
  private fun __fetchRelationshiprunsAscomRalvelixPitlogDataRunLog(
    _connection: SQLiteConnection,
    _map: LongSparseArray<MutableList<RunLog>>,
  ): Unit {
    // With no night ids there is nothing to attach, so no statement is prepared.
    if (_map.isEmpty()) {
      return
    }
    // Large maps are fetched in batches.
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray splits the keys into maps of at most 999 entries and calls
      // this function again for each, keeping every statement within 999 bound parameters. Passing
      // true makes each sub-map hold the same list objects, so runs added per batch land in the
      // caller's map. Example: 2,500 night ids become calls with 999, 999 and 502 keys.
      recursiveFetchLongSparseArray(_map, true) {
          _tmpMap ->
        __fetchRelationshiprunsAscomRalvelixPitlogDataRunLog(_connection, _tmpMap)
      }
      // Returning here skips the single-batch path below, which the nested calls run instead.
      return
    }
    // The SQL is built on each call because the number of ? markers depends on how many keys the
    // map holds.
    val _stringBuilder = StringBuilder()
    // Columns are named explicitly and in a fixed order, which is what lets the reader below use
    // the constant positions 0 to 35 instead of name lookups.
    _stringBuilder.append("SELECT `id`,`nightId`,`session`,`tireSet`,`laps`,`finish`,`staggerInches`,`coldLf`,`coldRf`,`coldLr`,`coldRr`,`hotLf`,`hotRf`,`hotLr`,`hotRr`,`lfInside`,`lfMiddle`,`lfOutside`,`rfInside`,`rfMiddle`,`rfOutside`,`lrInside`,`lrMiddle`,`lrOutside`,`rrInside`,`rrMiddle`,`rrOutside`,`handling`,`handlingWhere`,`notes`,`recordedAt`,`syncId`,`nightSyncId`,`updatedAt`,`deleted`,`pending` FROM `runs` WHERE `nightId` IN (")
    val _inputSize: Int = _map.size()
    // appendPlaceholders writes one ? per key separated by commas, so three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound from index 1 upward; keyAt walks the sparse array in ascending key order, so
    // the nth ? receives the nth smallest night id.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is located by name; -1 would mean nightId is absent and nothing can be
      // matched, in which case the function returns and the finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "nightId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions mirror the SELECT list built above; reordering that list without updating
      // these constants would read values into the wrong fields.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfNightId: Int = 1
      val _columnIndexOfSession: Int = 2
      val _columnIndexOfTireSet: Int = 3
      val _columnIndexOfLaps: Int = 4
      val _columnIndexOfFinish: Int = 5
      val _columnIndexOfStaggerInches: Int = 6
      val _columnIndexOfColdLf: Int = 7
      val _columnIndexOfColdRf: Int = 8
      val _columnIndexOfColdLr: Int = 9
      val _columnIndexOfColdRr: Int = 10
      val _columnIndexOfHotLf: Int = 11
      val _columnIndexOfHotRf: Int = 12
      val _columnIndexOfHotLr: Int = 13
      val _columnIndexOfHotRr: Int = 14
      val _columnIndexOfLfInside: Int = 15
      val _columnIndexOfLfMiddle: Int = 16
      val _columnIndexOfLfOutside: Int = 17
      val _columnIndexOfRfInside: Int = 18
      val _columnIndexOfRfMiddle: Int = 19
      val _columnIndexOfRfOutside: Int = 20
      val _columnIndexOfLrInside: Int = 21
      val _columnIndexOfLrMiddle: Int = 22
      val _columnIndexOfLrOutside: Int = 23
      val _columnIndexOfRrInside: Int = 24
      val _columnIndexOfRrMiddle: Int = 25
      val _columnIndexOfRrOutside: Int = 26
      val _columnIndexOfHandling: Int = 27
      val _columnIndexOfHandlingWhere: Int = 28
      val _columnIndexOfNotes: Int = 29
      val _columnIndexOfRecordedAt: Int = 30
      val _columnIndexOfSyncId: Int = 31
      val _columnIndexOfNightSyncId: Int = 32
      val _columnIndexOfUpdatedAt: Int = 33
      val _columnIndexOfDeleted: Int = 34
      val _columnIndexOfPending: Int = 35
      // Rows arrive in no particular order; each is routed to its night's list by nightId, so runs
      // of different nights may be interleaved in the result set.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // get returns null for a nightId that is not a key, and such a row is skipped without
        // building a RunLog.
        val _tmpRelation: MutableList<RunLog>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNightId: Long
          _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpTireSet: String
          _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
          val _tmpLaps: Int?
          if (_stmt.isNull(_columnIndexOfLaps)) {
            _tmpLaps = null
          } else {
            _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
          }
          val _tmpFinish: Int?
          if (_stmt.isNull(_columnIndexOfFinish)) {
            _tmpFinish = null
          } else {
            _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
          }
          val _tmpStaggerInches: Double?
          if (_stmt.isNull(_columnIndexOfStaggerInches)) {
            _tmpStaggerInches = null
          } else {
            _tmpStaggerInches = _stmt.getDouble(_columnIndexOfStaggerInches)
          }
          val _tmpColdLf: Double?
          if (_stmt.isNull(_columnIndexOfColdLf)) {
            _tmpColdLf = null
          } else {
            _tmpColdLf = _stmt.getDouble(_columnIndexOfColdLf)
          }
          val _tmpColdRf: Double?
          if (_stmt.isNull(_columnIndexOfColdRf)) {
            _tmpColdRf = null
          } else {
            _tmpColdRf = _stmt.getDouble(_columnIndexOfColdRf)
          }
          val _tmpColdLr: Double?
          if (_stmt.isNull(_columnIndexOfColdLr)) {
            _tmpColdLr = null
          } else {
            _tmpColdLr = _stmt.getDouble(_columnIndexOfColdLr)
          }
          val _tmpColdRr: Double?
          if (_stmt.isNull(_columnIndexOfColdRr)) {
            _tmpColdRr = null
          } else {
            _tmpColdRr = _stmt.getDouble(_columnIndexOfColdRr)
          }
          val _tmpHotLf: Double?
          if (_stmt.isNull(_columnIndexOfHotLf)) {
            _tmpHotLf = null
          } else {
            _tmpHotLf = _stmt.getDouble(_columnIndexOfHotLf)
          }
          val _tmpHotRf: Double?
          if (_stmt.isNull(_columnIndexOfHotRf)) {
            _tmpHotRf = null
          } else {
            _tmpHotRf = _stmt.getDouble(_columnIndexOfHotRf)
          }
          val _tmpHotLr: Double?
          if (_stmt.isNull(_columnIndexOfHotLr)) {
            _tmpHotLr = null
          } else {
            _tmpHotLr = _stmt.getDouble(_columnIndexOfHotLr)
          }
          val _tmpHotRr: Double?
          if (_stmt.isNull(_columnIndexOfHotRr)) {
            _tmpHotRr = null
          } else {
            _tmpHotRr = _stmt.getDouble(_columnIndexOfHotRr)
          }
          val _tmpLfInside: Int?
          if (_stmt.isNull(_columnIndexOfLfInside)) {
            _tmpLfInside = null
          } else {
            _tmpLfInside = _stmt.getLong(_columnIndexOfLfInside).toInt()
          }
          val _tmpLfMiddle: Int?
          if (_stmt.isNull(_columnIndexOfLfMiddle)) {
            _tmpLfMiddle = null
          } else {
            _tmpLfMiddle = _stmt.getLong(_columnIndexOfLfMiddle).toInt()
          }
          val _tmpLfOutside: Int?
          if (_stmt.isNull(_columnIndexOfLfOutside)) {
            _tmpLfOutside = null
          } else {
            _tmpLfOutside = _stmt.getLong(_columnIndexOfLfOutside).toInt()
          }
          val _tmpRfInside: Int?
          if (_stmt.isNull(_columnIndexOfRfInside)) {
            _tmpRfInside = null
          } else {
            _tmpRfInside = _stmt.getLong(_columnIndexOfRfInside).toInt()
          }
          val _tmpRfMiddle: Int?
          if (_stmt.isNull(_columnIndexOfRfMiddle)) {
            _tmpRfMiddle = null
          } else {
            _tmpRfMiddle = _stmt.getLong(_columnIndexOfRfMiddle).toInt()
          }
          val _tmpRfOutside: Int?
          if (_stmt.isNull(_columnIndexOfRfOutside)) {
            _tmpRfOutside = null
          } else {
            _tmpRfOutside = _stmt.getLong(_columnIndexOfRfOutside).toInt()
          }
          val _tmpLrInside: Int?
          if (_stmt.isNull(_columnIndexOfLrInside)) {
            _tmpLrInside = null
          } else {
            _tmpLrInside = _stmt.getLong(_columnIndexOfLrInside).toInt()
          }
          val _tmpLrMiddle: Int?
          if (_stmt.isNull(_columnIndexOfLrMiddle)) {
            _tmpLrMiddle = null
          } else {
            _tmpLrMiddle = _stmt.getLong(_columnIndexOfLrMiddle).toInt()
          }
          val _tmpLrOutside: Int?
          if (_stmt.isNull(_columnIndexOfLrOutside)) {
            _tmpLrOutside = null
          } else {
            _tmpLrOutside = _stmt.getLong(_columnIndexOfLrOutside).toInt()
          }
          val _tmpRrInside: Int?
          if (_stmt.isNull(_columnIndexOfRrInside)) {
            _tmpRrInside = null
          } else {
            _tmpRrInside = _stmt.getLong(_columnIndexOfRrInside).toInt()
          }
          val _tmpRrMiddle: Int?
          if (_stmt.isNull(_columnIndexOfRrMiddle)) {
            _tmpRrMiddle = null
          } else {
            _tmpRrMiddle = _stmt.getLong(_columnIndexOfRrMiddle).toInt()
          }
          val _tmpRrOutside: Int?
          if (_stmt.isNull(_columnIndexOfRrOutside)) {
            _tmpRrOutside = null
          } else {
            _tmpRrOutside = _stmt.getLong(_columnIndexOfRrOutside).toInt()
          }
          val _tmpHandling: String
          _tmpHandling = _stmt.getText(_columnIndexOfHandling)
          val _tmpHandlingWhere: String
          _tmpHandlingWhere = _stmt.getText(_columnIndexOfHandlingWhere)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpNightSyncId: String
          _tmpNightSyncId = _stmt.getText(_columnIndexOfNightSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _item_1: RunLog =
              RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
          // Runs are appended in the order the query returns them; nothing sorts by recordedAt, so
          // each night's list in observeNightsWithRuns has no guaranteed order.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Only this batch statement is closed here; the caller's night statement stays open for its
      // second pass.
      _stmt.close()
    }
  }


  /**
   * Reports the type converter classes this implementation depends on. The list is empty because
   * every column maps directly to the Long, Int, Double, String or Boolean values read above.
   */
  companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
