package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Maps run_logs and setup_sheets rows onto RunLog and SetupSheet. Soft-deleted rows are always
 * filtered out in SQL rather than in Kotlin.
 */
public class RaceDao_Impl(
  db: RoomDatabase,
) : RaceDao {
  private val __db: RoomDatabase

  init {
    this.__db = db
  }

  override suspend fun previousRun(
    nightId: Long,
    before: Long,
  ): RunLog? {
    // The comparison is strictly less than, so a run recorded exactly at `before` is skipped. For
    // example, runs at 100, 200 and 300 with before = 300 return the run at 200. No second
    // ordering column breaks ties, so among rows sharing the newest recordedAt, any one of them
    // may be returned.
    val _sql: String = "SELECT * FROM run_logs WHERE deleted = 0 AND nightId = ? AND recordedAt < ? ORDER BY recordedAt DESC LIMIT 1"
    // The first flag marks the work read-only and the second runs it without a transaction. This
    // single SELECT needs no atomicity with any other statement.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions start at 1 and follow the order of the ? placeholders in the SQL.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nightId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, before)
        // Each lookup throws if the column is absent from the SELECT * result, so a renamed or
        // dropped column fails here before any row is read.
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
        val _result: RunLog?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNightId: Long
          _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
          val _tmpSession: String
          // Non-null String fields assume the column is declared NOT NULL. A NULL in any of them
          // would break the mapping of the row.
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpTireSet: String
          _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
          val _tmpLaps: Int?
          if (_stmt.isNull(_columnIndexOfLaps)) {
            _tmpLaps = null
          } else {
            // toInt() keeps only the low 32 bits, so a stored value outside the Int range would
            // come back changed rather than failing.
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
          // Booleans are stored as integers, and any nonzero value reads as true. The WHERE clause
          // already filters on deleted = 0, so this value is always false here.
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          // Arguments are passed by position, so this order must match the RunLog constructor
          // exactly. Swapping two Double columns, such as coldLf and coldRf, would still compile.
          _result = RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
        } else {
          // This path is taken when no earlier non-deleted run exists for the night, including
          // when nightId matches no row at all.
          _result = null
        }
        _result
      } finally {
        // The statement is closed even when binding, stepping or mapping throws.
        _stmt.close()
      }
    }
  }

  override fun observeSetupSheets(carId: Long): Flow<List<SetupSheet>> {
    // Sorting by id after recordedAt keeps sheets with equal timestamps in a stable order between
    // emissions.
    val _sql: String = "SELECT * FROM setup_sheets WHERE deleted = 0 AND carId = ? ORDER BY recordedAt ASC, id ASC"
    // The flow re-runs the query whenever setup_sheets is invalidated. Writes to other tables
    // never trigger a new emission, so a query that joins another table would also need that table
    // listed here.
    return createFlow(__db, false, arrayOf("setup_sheets")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, carId)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfBaselineElements: Int = getColumnIndexOrThrow(_stmt, "baselineElements")
        val _columnIndexOfAdoptedElements: Int = getColumnIndexOrThrow(_stmt, "adoptedElements")
        val _columnIndexOfSourceSheetId: Int = getColumnIndexOrThrow(_stmt, "sourceSheetId")
        val _columnIndexOfSourceRunBlockId: Int = getColumnIndexOrThrow(_stmt, "sourceRunBlockId")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        // When no sheet matches, the flow emits an empty list rather than null.
        val _result: MutableList<SetupSheet> = mutableListOf()
        while (_stmt.step()) {
          val _item: SetupSheet
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarId: Long
          _tmpCarId = _stmt.getLong(_columnIndexOfCarId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpBaselineElements: String
          _tmpBaselineElements = _stmt.getText(_columnIndexOfBaselineElements)
          val _tmpAdoptedElements: String
          _tmpAdoptedElements = _stmt.getText(_columnIndexOfAdoptedElements)
          val _tmpSourceSheetId: String
          _tmpSourceSheetId = _stmt.getText(_columnIndexOfSourceSheetId)
          val _tmpSourceRunBlockId: String
          _tmpSourceRunBlockId = _stmt.getText(_columnIndexOfSourceRunBlockId)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpRecordedAt: Long
          _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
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
          _item = SetupSheet(_tmpId,_tmpCarId,_tmpName,_tmpBaselineElements,_tmpAdoptedElements,_tmpSourceSheetId,_tmpSourceRunBlockId,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

}
