package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Maps rows of setup_sheets to SetupSheet for RaceDao. Every query selects all columns and finds
 * each one by name, so column order in the table does not matter, but every listed name must
 * exist.
 */
public class RaceDao_Impl(
  private val __db: RoomDatabase,
) : RaceDao {
  /**
   * Emits the sheets for one car and emits again whenever setup_sheets changes. A change to any
   * row, even another car's, makes the query run again and emit the whole list.
   */
  override fun observeSetupSheets(carId: Long): Flow<List<SetupSheet>> {
    // The sort key is text. When syncId is NULL it falls back to id written as text, so ids
    // compare as strings: id 10 ("10") sorts before id 9 ("9"). Rows with the same key are ordered
    // by recordedAt, oldest first.
    val _sql: String = "SELECT * FROM setup_sheets WHERE carId = ? ORDER BY COALESCE(syncId, CAST(id AS TEXT)) NULLS LAST, recordedAt ASC"
    // The table list decides which writes re-trigger the flow. Querying another table here without
    // adding it to the list would leave the results stale.
    return createFlow(__db, false, arrayOf("setup_sheets")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind positions start at 1, matching the single ? in the query.
        _stmt.bindLong(_argIndex, carId)
        // Each lookup throws if the column is missing from the result, so a schema without one of
        // these columns fails here before any row is read.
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
        // With no matching rows the loop never runs and an empty list is emitted.
        val _result: MutableList<SetupSheet> = mutableListOf()
        while (_stmt.step()) {
          val _item: SetupSheet
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpNote: String
          // Read with no NULL check, unlike the optional columns below, so this code relies on
          // note never being NULL.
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
            // Stored as a 64-bit integer and narrowed to Int, which keeps only the low 32 bits.
            // For example, 4294967297 becomes 1.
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
          val _tmpSyncId: String?
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          // Flags are stored as integers and any non-zero value means true, so 2 reads as true.
          // The value is narrowed to Int before the test, so 4294967296 becomes 0 and reads as
          // false.
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          // Arguments are passed by position, so this order must match SetupSheet's constructor
          // parameters exactly. Swapping two fields of the same type would compile but store
          // values in the wrong fields.
          _item =
              SetupSheet(_tmpId,_tmpRecordedAt,_tmpNote,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpToeFront,_tmpToeRear,_tmpWeightLf,_tmpWeightRf,_tmpWeightLr,_tmpWeightRr,_tmpRideHeight,_tmpPinion,_tmpBrakeFront,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or row
        // mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Loads one sheet by its id, or returns null when no row has that id. It runs once and does not
   * watch for later changes.
   */
  override suspend fun sheetById(id: Long): SetupSheet? {
    val _sql: String = "SELECT * FROM setup_sheets WHERE id = ?"
    // Runs as a read-only call outside a transaction (the two flags are isReadOnly and
    // inTransaction). The block runs on a connection taken from the database and returns its last
    // expression.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same bind rule applies as in the flow query: position 1 is the only parameter.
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
          val _tmpSyncId: String?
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
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // The statement is released on every path, including when a read inside the try block
        // throws.
        _stmt.close()
      }
    }
  }
}
