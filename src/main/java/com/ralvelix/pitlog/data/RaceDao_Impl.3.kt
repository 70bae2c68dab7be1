package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

// Generated DAO queries on the race_nights table.
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RaceDao_Impl : RaceDao {
  /**
   * Database handle that every query in this class runs against through performSuspending.
   */
  private val __db: RoomDatabase

  public constructor(db: RoomDatabase) {
    this.__db = db
  }

  /**
   * Looks up one row by its id. Returns null when no row has that id.
   */
  override suspend fun nightById(id: Long): RaceNight? {
    val _sql: String = "SELECT * FROM race_nights WHERE id = ? LIMIT 1"
    // Runs the block as a read-only operation with no enclosing transaction. The two flags are the
    // isReadOnly and inTransaction arguments, in that order.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indices start at 1, not 0.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Columns are looked up by name, not by position, so the column order that SELECT *
        // produces does not matter. If any named column is missing from the result, this throws
        // before any row is read.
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
        // Only the first step is taken, so at most one row is mapped. With LIMIT 1 in the query
        // there is never a second row to read.
        val _result: RaceNight?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          // Text columns are read without an isNull check, so trackName, carName, raceClass,
          // discipline, notes and syncId must stay non-null in the schema for this mapping to
          // hold.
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
            // Guarded by isNull because SQLite returns 0 when an integer is read from a NULL
            // column. Without the check an unset temperature would read back as 0 instead of null.
            // toInt keeps only the low 32 bits, so a stored 4294967297 would read as 1.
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
            // Same null guard for REAL columns: reading a NULL as a double yields 0.0, which would
            // be indistinguishable from a real zero setting.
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
          // syncId, updatedAt, deleted, pending and carId are all read as non-null values. Only
          // the measurement columns above them are nullable.
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          // The stored value is narrowed to Int before the zero test, so only its low 32 bits
          // count. For example, a stored 4294967296 becomes 0 and reads as false, while 2 or -1
          // read as true.
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          // The RaceNight constructor is called positionally with 26 values. The order must match
          // the constructor's parameter order exactly. The adjacent Int? and Double? groups of the
          // same type would still compile if two of them were swapped, but they would silently
          // hold each other's values.
          _result = RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding, a column lookup,
        // stepping or row mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Both syncId and carId have to match. The same syncId stored under a different car returns
   * null.
   */
  override suspend fun nightBySyncId(syncId: String, carId: Long): RaceNight? {
    val _sql: String = "SELECT * FROM race_nights WHERE syncId = ? AND carId = ? LIMIT 1"
    // Same read-only, non-transactional execution as nightById.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, syncId)
        // carId fills the second placeholder. The binding order has to follow the order of the ?
        // marks in the SQL.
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
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row for the car that is flagged pending. No ORDER BY is given, so the list order
   * is whatever SQLite produces.
   */
  override suspend fun pendingNights(carId: Long): List<RaceNight> {
    // Only rows whose pending column holds exactly 1 match here. The row reader below treats any
    // nonzero value as true, so a row storing 2 would read back with pending = true but would
    // never be returned by this query.
    val _sql: String = "SELECT * FROM race_nights WHERE pending = 1 AND carId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, carId)
        // Column indices are resolved once per query and then reused for every row in the loop
        // below.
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
        // Starts empty, so a car with no matching rows yields an empty list, never null.
        val _result: MutableList<RaceNight> = mutableListOf()
        // Each step advances to the next row. The loop ends when step returns false, after the
        // last row or immediately when nothing matched.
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
          // Built from the current row's values, which are read into fresh locals on each pass, so
          // no values carry over between rows.
          _item = RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
