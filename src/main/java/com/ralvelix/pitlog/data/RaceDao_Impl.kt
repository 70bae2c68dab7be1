package com.ralvelix.pitlog.data

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

// Room-generated implementation of RaceDao.
@Suppress("ktlint", "EnumEntryName", "StringTemplate", "WhenEntryNotBranch", "ControlFlowWithEmptyBody", "UnusedVariable", "MayBeConstant")
class RaceDao_Impl(
  private val __db: RoomDatabase,
) : RaceDao {
  /**
   * The adapters are built once per DAO instance and reused by every call.
   */
  private val insertAdapterOfRaceNight: EntityInsertAdapter<RaceNight> = RaceNightInsertAdapter()

  private val updateAdapterOfRaceNight: EntityDeleteOrUpdateAdapter<RaceNight> =
      RaceNightUpdateAdapter()

  private val insertAdapterOfRunLog: EntityInsertAdapter<RunLog> = RunLogInsertAdapter()

  private val updateAdapterOfRunLog: EntityDeleteOrUpdateAdapter<RunLog> = RunLogUpdateAdapter()

  private val insertAdapterOfSetupSheet: EntityInsertAdapter<SetupSheet> = SetupSheetInsertAdapter()

  private val updateAdapterOfSetupSheet: EntityDeleteOrUpdateAdapter<SetupSheet> =
      SetupSheetUpdateAdapter()

  private val insertAdapterOfCar: EntityInsertAdapter<Car> = CarInsertAdapter()

  private val updateAdapterOfCar: EntityDeleteOrUpdateAdapter<Car> = CarUpdateAdapter()

  override suspend fun insertNight(night: RaceNight): Long {
    // The flags mean not read-only and inside a transaction. The result is the row id that the
    // insert adapter reports for the new row.
    val _result = performSuspending(__db, false, true) { _connection ->
      insertAdapterOfRaceNight.insertAndReturnId(_connection, night)
    }
    return _result
  }

  override suspend fun insertRun(run: RunLog): Long {
    // Same write path as insertNight. The returned Long is the row id of the new run.
    val _result = performSuspending(__db, false, true) { _connection ->
      insertAdapterOfRunLog.insertAndReturnId(_connection, run)
    }
    return _result
  }

  override suspend fun insertSetupSheet(sheet: SetupSheet): Long {
    // Same write path as insertNight. The returned Long is the row id of the new setup sheet.
    val _result = performSuspending(__db, false, true) { _connection ->
      insertAdapterOfSetupSheet.insertAndReturnId(_connection, sheet)
    }
    return _result
  }

  override suspend fun insertCar(car: Car): Long {
    // Same write path as insertNight. The returned Long is the row id of the new car.
    val _result = performSuspending(__db, false, true) { _connection ->
      insertAdapterOfCar.insertAndReturnId(_connection, car)
    }
    return _result
  }

  override suspend fun updateNight(night: RaceNight) {
    // Runs as a write inside a transaction. Whatever handle returns is dropped, so a caller cannot
    // tell whether a row matched.
    performSuspending(__db, false, true) { _connection ->
      updateAdapterOfRaceNight.handle(_connection, night)
    }
  }

  override suspend fun updateRun(run: RunLog) {
    // Same as updateNight. A run with no matching row gives no signal back.
    performSuspending(__db, false, true) { _connection ->
      updateAdapterOfRunLog.handle(_connection, run)
    }
  }

  override suspend fun updateSetupSheet(sheet: SetupSheet) {
    // Same as updateNight, applied to setup sheets.
    performSuspending(__db, false, true) { _connection ->
      updateAdapterOfSetupSheet.handle(_connection, sheet)
    }
  }

  override suspend fun updateCar(car: Car) {
    // Same as updateNight, applied to cars.
    performSuspending(__db, false, true) { _connection ->
      updateAdapterOfCar.handle(_connection, car)
    }
  }

  override fun observeNightsWithRuns(carId: Long): Flow<List<NightWithRuns>> {
    // Rows marked deleted are left out. Newest dateEpochDay comes first, and id DESC fixes the
    // order of nights that share a day.
    val _sql: String =
        "SELECT * FROM race_nights WHERE deleted = 0 AND carId = ? ORDER BY dateEpochDay DESC, id DESC"
    // Watches both tables, so a change to runs alone also makes the flow re-emit. The true flag
    // runs the night query and the run fetch in one transaction, so both reads see the same data.
    return createFlow(__db, true, arrayOf("runs", "race_nights")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite bind indices start at 1, so carId fills the only placeholder.
        _stmt.bindLong(_argIndex, carId)
        // Every column is looked up by name because the query uses SELECT *. A column missing from
        // the result throws here, before any row is read.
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
        val _collectionRuns: LongSparseArray<MutableList<RunLog>> = LongSparseArray()
        // The first pass only collects night ids. Each id gets an empty list, so a night with no
        // runs still ends up with an empty list rather than a missing entry.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // If the same id is seen again, the list already stored for it is kept and not replaced.
          if (!_collectionRuns.containsKey(_tmpKey)) {
            _collectionRuns.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the same prepared statement so the second loop reads the same rows again. In
        // SQLite, reset keeps the carId binding, so there is no need to bind it again.
        _stmt.reset()
        // The second loop reads runs out of _collectionRuns, so this call has to come between the
        // two passes.
        __fetchRelationshiprunsAscomRalvelixPitlogDataRunLog(_connection, _collectionRuns)
        val _result: MutableList<NightWithRuns> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: NightWithRuns
          val _tmpNight: RaceNight
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          // Text columns are read with no null check, so these columns must always hold a value
          // for the non-null String fields.
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          // SQLite returns 0 when a NULL is read as a number, so the isNull check is what keeps an
          // unset value as null and not zero. The same pattern is used for each nullable column
          // below.
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            // The stored integer comes back as a Long and toInt keeps only its low 32 bits. For
            // example, 4294967297 becomes 1.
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
          // The flag is stored as an integer, and any non-zero value reads as true.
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
          // Arguments are positional and must match the order of the RaceNight constructor
          // parameters.
          _tmpNight =
              RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
          val _tmpRunsCollection: MutableList<RunLog>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // Every id read in this pass was put into _collectionRuns in the first pass, so the
          // lookup is expected to find a list. If it finds none, checkNotNull throws instead of
          // building a night with a null run list.
          _tmpRunsCollection = checkNotNull(_collectionRuns.get(_tmpKey_1))
          _item_1 = NightWithRuns(_tmpNight,_tmpRunsCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or a
        // read throws.
        _stmt.close()
      }
    }
  }

  override fun observeNight(id: Long): Flow<RaceNight?> {
    // A row that is soft-deleted gives the same null result as an id that does not exist.
    val _sql: String = "SELECT * FROM race_nights WHERE id = ? AND deleted = 0"
    // The flow re-emits only on changes to race_nights and does not use a transaction, since it
    // runs a single query.
    return createFlow(__db, false, arrayOf("race_nights")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the id to the single placeholder at index 1.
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
          // The same integer-to-Boolean rule as in the list query applies here: non-zero means
          // true.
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
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  companion object {
    /**
     * An empty list means this DAO asks for no type converters. The columns are read with the
     * plain statement getters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
