package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// This file shows part of the class RaceDao_Impl, the generated implementation of RaceDao.
// This part covers reading one setup sheet from the database by its id, and the
// suspending lookup of a setup sheet by sync id and car id.
// Members used here, declared in other parts:
//   fun sheetBySyncIdLambda(sql: String, syncId: String, carId: Long, connection: SQLiteConnection): SetupSheet?
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RaceDao_Impl(
  __db: RoomDatabase,
) : RaceDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Looks up one setup sheet by sync id within a single car, returning null when there is none.
   */
  public override suspend fun sheetBySyncId(syncId: String, carId: Long): SetupSheet? {
    // LIMIT 1 means at most one sheet comes back when several rows share the same syncId and
    // carId.
    val _sql: String = "SELECT * FROM setup_sheets WHERE syncId = ? AND carId = ? LIMIT 1"
    // The two flags after the database open a read-only connection without a transaction, so no
    // write lock is held for this single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      sheetBySyncIdLambda(_sql, syncId, carId, _connection)
    }
  }

  public companion object {
    /**
     * Expects SQL with exactly one placeholder, bound to the sheet id. Returns the first row as a
     * SetupSheet, or null when nothing matches.
     */
    private fun sheetByIdLambda(
      sql: String,
      id: Long,
      connection: SQLiteConnection,
    ): SetupSheet? {
      // The statement is prepared outside the try, so a failed prepare has nothing to close. From
      // here on, the finally block closes it on every path, including a throw from a column
      // lookup.
      val stmt: SQLiteStatement = connection.prepare(sql)
      // SQLite bind positions start at 1, not 0.
      var _argIndex: Int = 1
      try {
        stmt.bindLong(_argIndex, id)
        // Columns are looked up by name, so the column order of SELECT * does not matter. A column
        // missing from the table throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(stmt, "recordedAt")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(stmt, "note")
        val _columnIndexOfCrossPercent: Int = getColumnIndexOrThrow(stmt, "crossPercent")
        val _columnIndexOfSpringLf: Int = getColumnIndexOrThrow(stmt, "springLf")
        val _columnIndexOfSpringRf: Int = getColumnIndexOrThrow(stmt, "springRf")
        val _columnIndexOfSpringLr: Int = getColumnIndexOrThrow(stmt, "springLr")
        val _columnIndexOfSpringRr: Int = getColumnIndexOrThrow(stmt, "springRr")
        val _columnIndexOfCamberLf: Int = getColumnIndexOrThrow(stmt, "camberLf")
        val _columnIndexOfCamberRf: Int = getColumnIndexOrThrow(stmt, "camberRf")
        val _columnIndexOfCasterLf: Int = getColumnIndexOrThrow(stmt, "casterLf")
        val _columnIndexOfCasterRf: Int = getColumnIndexOrThrow(stmt, "casterRf")
        val _columnIndexOfSwayBarHole: Int = getColumnIndexOrThrow(stmt, "swayBarHole")
        val _columnIndexOfBlockLr: Int = getColumnIndexOrThrow(stmt, "blockLr")
        val _columnIndexOfBlockRr: Int = getColumnIndexOrThrow(stmt, "blockRr")
        val _columnIndexOfToeFront: Int = getColumnIndexOrThrow(stmt, "toeFront")
        val _columnIndexOfToeRear: Int = getColumnIndexOrThrow(stmt, "toeRear")
        val _columnIndexOfWeightLf: Int = getColumnIndexOrThrow(stmt, "weightLf")
        val _columnIndexOfWeightRf: Int = getColumnIndexOrThrow(stmt, "weightRf")
        val _columnIndexOfWeightLr: Int = getColumnIndexOrThrow(stmt, "weightLr")
        val _columnIndexOfWeightRr: Int = getColumnIndexOrThrow(stmt, "weightRr")
        val _columnIndexOfRideHeight: Int = getColumnIndexOrThrow(stmt, "rideHeight")
        val _columnIndexOfPinion: Int = getColumnIndexOrThrow(stmt, "pinion")
        val _columnIndexOfBrakeFront: Int = getColumnIndexOrThrow(stmt, "brakeFront")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(stmt, "carId")
        val _result: SetupSheet?
        if (stmt.step()) {
          val _tmpId: Long
          _tmpId = stmt.getLong(_columnIndexOfId)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = stmt.getLong(_columnIndexOfRecordedAt)
          val _tmpNote: String
          _tmpNote = stmt.getText(_columnIndexOfNote)
          val _tmpCrossPercent: Double?
          if (stmt.isNull(_columnIndexOfCrossPercent)) {
            _tmpCrossPercent = null
          } else {
            _tmpCrossPercent = stmt.getDouble(_columnIndexOfCrossPercent)
          }
          val _tmpSpringLf: Int?
          if (stmt.isNull(_columnIndexOfSpringLf)) {
            _tmpSpringLf = null
          } else {
            // toInt() keeps only the low 32 bits, so a stored value outside the Int range wraps.
            // For example, 2147483648 reads as -2147483648.
            _tmpSpringLf = stmt.getLong(_columnIndexOfSpringLf).toInt()
          }
          val _tmpSpringRf: Int?
          if (stmt.isNull(_columnIndexOfSpringRf)) {
            _tmpSpringRf = null
          } else {
            _tmpSpringRf = stmt.getLong(_columnIndexOfSpringRf).toInt()
          }
          val _tmpSpringLr: Int?
          if (stmt.isNull(_columnIndexOfSpringLr)) {
            _tmpSpringLr = null
          } else {
            _tmpSpringLr = stmt.getLong(_columnIndexOfSpringLr).toInt()
          }
          val _tmpSpringRr: Int?
          if (stmt.isNull(_columnIndexOfSpringRr)) {
            _tmpSpringRr = null
          } else {
            _tmpSpringRr = stmt.getLong(_columnIndexOfSpringRr).toInt()
          }
          val _tmpCamberLf: Double?
          if (stmt.isNull(_columnIndexOfCamberLf)) {
            _tmpCamberLf = null
          } else {
            _tmpCamberLf = stmt.getDouble(_columnIndexOfCamberLf)
          }
          val _tmpCamberRf: Double?
          if (stmt.isNull(_columnIndexOfCamberRf)) {
            _tmpCamberRf = null
          } else {
            _tmpCamberRf = stmt.getDouble(_columnIndexOfCamberRf)
          }
          val _tmpCasterLf: Double?
          if (stmt.isNull(_columnIndexOfCasterLf)) {
            _tmpCasterLf = null
          } else {
            _tmpCasterLf = stmt.getDouble(_columnIndexOfCasterLf)
          }
          val _tmpCasterRf: Double?
          if (stmt.isNull(_columnIndexOfCasterRf)) {
            _tmpCasterRf = null
          } else {
            _tmpCasterRf = stmt.getDouble(_columnIndexOfCasterRf)
          }
          val _tmpSwayBarHole: Int?
          if (stmt.isNull(_columnIndexOfSwayBarHole)) {
            _tmpSwayBarHole = null
          } else {
            _tmpSwayBarHole = stmt.getLong(_columnIndexOfSwayBarHole).toInt()
          }
          val _tmpBlockLr: Double?
          if (stmt.isNull(_columnIndexOfBlockLr)) {
            _tmpBlockLr = null
          } else {
            _tmpBlockLr = stmt.getDouble(_columnIndexOfBlockLr)
          }
          val _tmpBlockRr: Double?
          if (stmt.isNull(_columnIndexOfBlockRr)) {
            _tmpBlockRr = null
          } else {
            _tmpBlockRr = stmt.getDouble(_columnIndexOfBlockRr)
          }
          val _tmpToeFront: Double?
          if (stmt.isNull(_columnIndexOfToeFront)) {
            _tmpToeFront = null
          } else {
            _tmpToeFront = stmt.getDouble(_columnIndexOfToeFront)
          }
          val _tmpToeRear: Double?
          if (stmt.isNull(_columnIndexOfToeRear)) {
            _tmpToeRear = null
          } else {
            _tmpToeRear = stmt.getDouble(_columnIndexOfToeRear)
          }
          val _tmpWeightLf: Int?
          if (stmt.isNull(_columnIndexOfWeightLf)) {
            _tmpWeightLf = null
          } else {
            _tmpWeightLf = stmt.getLong(_columnIndexOfWeightLf).toInt()
          }
          val _tmpWeightRf: Int?
          if (stmt.isNull(_columnIndexOfWeightRf)) {
            _tmpWeightRf = null
          } else {
            _tmpWeightRf = stmt.getLong(_columnIndexOfWeightRf).toInt()
          }
          val _tmpWeightLr: Int?
          if (stmt.isNull(_columnIndexOfWeightLr)) {
            _tmpWeightLr = null
          } else {
            _tmpWeightLr = stmt.getLong(_columnIndexOfWeightLr).toInt()
          }
          val _tmpWeightRr: Int?
          if (stmt.isNull(_columnIndexOfWeightRr)) {
            _tmpWeightRr = null
          } else {
            _tmpWeightRr = stmt.getLong(_columnIndexOfWeightRr).toInt()
          }
          val _tmpRideHeight: Double?
          if (stmt.isNull(_columnIndexOfRideHeight)) {
            _tmpRideHeight = null
          } else {
            _tmpRideHeight = stmt.getDouble(_columnIndexOfRideHeight)
          }
          val _tmpPinion: Double?
          if (stmt.isNull(_columnIndexOfPinion)) {
            _tmpPinion = null
          } else {
            _tmpPinion = stmt.getDouble(_columnIndexOfPinion)
          }
          val _tmpBrakeFront: Double?
          if (stmt.isNull(_columnIndexOfBrakeFront)) {
            _tmpBrakeFront = null
          } else {
            _tmpBrakeFront = stmt.getDouble(_columnIndexOfBrakeFront)
          }
          val _tmpSyncId: String
          _tmpSyncId = stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          // Booleans are stored as integers, and any non-zero value reads as true. Narrowing
          // happens before the test, so 2 gives true but 4294967296 becomes 0 and gives false.
          _tmp = stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = stmt.getLong(_columnIndexOfCarId)
          // Arguments are positional and must follow the SetupSheet constructor order exactly. A
          // swapped pair of same-typed fields, such as springLf and springRf, would still compile.
          _result =
              SetupSheet(_tmpId,_tmpRecordedAt,_tmpNote,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpToeFront,_tmpToeRear,_tmpWeightLf,_tmpWeightRf,_tmpWeightLr,_tmpWeightRr,_tmpRideHeight,_tmpPinion,_tmpBrakeFront,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        return _result
      } finally {
        stmt.close()
      }
    }
  }
}
