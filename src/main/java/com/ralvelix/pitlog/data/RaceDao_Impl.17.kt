package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class RaceDao_Impl(
  __db: RoomDatabase,
) : RaceDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns the first row the statement yields for this syncId and carId, or null when none match.
   * If several rows match, only one is returned, and which one is not fixed because there is no
   * ORDER BY.
   */
  public override suspend fun sheetBySyncId(syncId: String, carId: Long): SetupSheet? {
    // The placeholders are numbered from 1 in the order they appear: syncId binds to 1 and carId
    // to 2. Reordering the WHERE clause requires changing the bind indices too.
    val _sql: String = "SELECT * FROM setup_sheets WHERE syncId = ? AND carId = ?"
    // The two flags ask for a read-only connection and no transaction. The block's last expression
    // becomes the suspend function's return value.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      // Binding happens inside try so the statement is closed even if a bind throws.
      try {
        _stmt.bindText(_argIndex, syncId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, carId)
        // Indices are looked up by column name rather than position, so the column order of SELECT
        // * does not matter. A renamed or dropped column throws here before any row is read.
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
          // note is read with no isNull test and is typed as non-null.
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
            // toInt keeps only the low 32 bits of the stored integer, so an out-of-range value
            // wraps silently. For example, 4294967297 becomes 1 and 2147483648 becomes
            // -2147483648.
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
          // syncId, like note, is read as a non-null String with no isNull test.
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeleted: Boolean
          val _tmp: Int
          // Booleans are stored as integers and any nonzero value maps to true, so 1, 2 and -1 all
          // read as true and only 0 reads as false.
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          // The arguments are positional and must follow the SetupSheet constructor's parameter
          // order exactly. Swapping two fields of the same type, such as springLf and springRf,
          // still compiles but stores each value in the wrong field.
          _result = SetupSheet(_tmpId,_tmpRecordedAt,_tmpNote,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpToeFront,_tmpToeRear,_tmpWeightLf,_tmpWeightRf,_tmpWeightLr,_tmpWeightRr,_tmpRideHeight,_tmpPinion,_tmpBrakeFront,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement on every path, including an empty
        // result and an exception thrown while mapping.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every pending sheet for carId. When nothing matches, the result is an empty list,
   * never null.
   */
  public override suspend fun pendingSheets(carId: Long): List<SetupSheet> {
    // Only rows whose pending column holds exactly 1 are selected, while the mapping below treats
    // any nonzero value as true. A row storing 2 would read as pending but is never returned here.
    // Rows come back in no stated order because there is no ORDER BY.
    val _sql: String = "SELECT * FROM setup_sheets WHERE pending = 1 AND carId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      // carId binds to the single placeholder at index 1.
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
        // A new list is built on each call, so callers receive their own list to hold.
        val _result: MutableList<SetupSheet> = mutableListOf()
        // Each step advances one row. The loop stops when step returns false, after the last row,
        // or immediately if there are none.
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
        _result
      } finally {
        // The statement is closed here whether the loop ends normally or a column read throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps straight to Long, Int, Double, String or
     * Boolean, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
