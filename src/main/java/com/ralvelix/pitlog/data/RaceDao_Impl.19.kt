package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RaceDao_Impl(
  __db: RoomDatabase,
) : RaceDao {
  /**
   * Every query in this class runs against this database, which is set once in init and never
   * replaced.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  // Maps the setup sheet rows of one car for sheetsMissingSyncId.
  private fun sheetsMissingSyncIdRows(_sql: String, carId: Long, _connection: SQLiteConnection):
      List<SetupSheet> {
    // The caller supplies the SQL, and it must contain exactly one placeholder, which receives
    // carId. The finally block closes the statement even when a column lookup or a read throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter positions start at 1, not 0.
    var _argIndex: Int = 1
    try {
      _stmt.bindLong(_argIndex, carId)
      // Columns are found by name, so the SELECT may list them in any order. Each of these names
      // must be present, or the lookup throws before any row is read.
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
      val _result: MutableList<SetupSheet> = mutableListOf()
      while (_stmt.step()) {
        val _item: SetupSheet
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpRecordedAt: Long
        _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
        val _tmpNote: String
        _tmpNote = _stmt.getText(_columnIndexOfNote)
        // Nullable columns are checked with isNull first because SQLite reads NULL as 0 from
        // getLong and as 0.0 from getDouble. Without the check, an unset value would turn into a
        // real zero.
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
          // toInt keeps only the low 32 bits, so a stored 4294967297 becomes 1.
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
        // syncId is read with no null check, like note, recordedAt and the other non-nullable
        // fields. The mapping treats these columns as always filled.
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // Booleans are stored as integers, and any nonzero value reads as true, so 2 counts as
        // true as well as 1.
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
        // Rows keep the order the supplied SQL returns, and no sorting happens here.
        _result.add(_item)
      }
      // An empty result set gives an empty list, never null.
      return _result
    } finally {
      _stmt.close()
    }
  }

  override fun observeCars(): Flow<List<Car>> {
    // Rows flagged deleted are left out here, unlike in everyCar.
    val _sql: String = "SELECT * FROM cars WHERE deleted = 0 ORDER BY id ASC"
    // The flow re-runs this query whenever the cars table changes. The false argument means the
    // read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("cars")) { _connection ->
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

  override suspend fun everyCar(): List<Car> {
    // This query includes rows flagged deleted, so callers see soft-deleted cars too.
    val _sql: String = "SELECT * FROM cars ORDER BY id ASC"
    // Runs as a read-only query outside a transaction, suspending instead of blocking the caller.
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

  override suspend fun nightCount(carId: Long): Int {
    // Only nights with deleted = 0 are counted, and a car with none gives 0.
    val _sql: String = "SELECT COUNT(*) FROM race_nights WHERE carId = ? AND deleted = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, carId)
        val _result: Int
        // COUNT(*) yields one row even when nothing matches, so this branch normally supplies the
        // count. The 0 fallback only covers a step that returns no row.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 holds the single COUNT(*) value, so no name lookup is needed.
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

  override suspend fun sheetCount(carId: Long): Int {
    // Only setup sheets with deleted = 0 are counted, and a car with none gives 0.
    val _sql: String = "SELECT COUNT(*) FROM setup_sheets WHERE carId = ? AND deleted = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, carId)
        val _result: Int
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
}
