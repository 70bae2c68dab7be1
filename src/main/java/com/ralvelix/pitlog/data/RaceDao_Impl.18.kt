package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Room-generated query code for reading setup sheets.
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress", "LocalVariableName", "RemoveRedundantQualifierName")
class RaceDao_Impl(
  __db: RoomDatabase,
) : RaceDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  // Runs the pending-sheets query for a car and maps each row to a SetupSheet.
  internal fun pendingSheetsLambda(_sql: String, carId: Long, _connection: SQLiteConnection): List<SetupSheet> {
    // The statement is closed in the finally block, so it is released on a normal return and also
    // when binding, column lookup or row reading throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameters are numbered from 1, so the single placeholder in the query takes carId
      // at index 1.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, carId)
      // Every column is looked up by name once before the first step. A column missing from the
      // result throws here, before any row is read, and the column order of SELECT * does not
      // matter.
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
      // If no rows match, the caller gets this empty list rather than null.
      val _result: MutableList<SetupSheet> = mutableListOf()
      // step() moves to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        val _item: SetupSheet
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpRecordedAt: Long
        _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
        val _tmpNote: String
        _tmpNote = _stmt.getText(_columnIndexOfNote)
        // Nullable columns are checked with isNull before reading. SQLite returns 0 for a NULL
        // read as a number, so without the check NULL would come back as a stored zero.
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
          // Integer columns come back as Long. toInt() keeps only the low 32 bits, so a value
          // outside the Int range wraps; for example, 4294967297 becomes 1.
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
        // Booleans are stored as integers. Any non-zero value reads as true (2 gives true, 0 gives
        // false), and the column is read without a null check.
        _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp != 0
        val _tmpPending: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
        _tmpPending = _tmp_1 != 0
        val _tmpCarId: Long
        _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
        // The arguments are positional and must follow the order of SetupSheet's constructor.
        // Swapping two neighbours of the same type, such as springLf and springRf, would still
        // compile but would put each value in the wrong field.
        _item = SetupSheet(_tmpId,_tmpRecordedAt,_tmpNote,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpToeFront,_tmpToeRear,_tmpWeightLf,_tmpWeightRf,_tmpWeightLr,_tmpWeightRr,_tmpRideHeight,_tmpPinion,_tmpBrakeFront,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        _result.add(_item)
      }
      // The list is returned only after the finally block has closed the statement, and a failure
      // part-way through discards every row read so far.
      return _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun sheetsMissingSyncId(carId: Long): List<SetupSheet> {
    val _sql: String = "SELECT * FROM setup_sheets WHERE syncId = '' AND carId = ?"
    return performSuspending(__db, true, false) { _connection ->
      sheetsMissingSyncIdLambda(_sql, carId, _connection)
    }
  }
}
