package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class RaceDao_Impl(
  __db: RoomDatabase,
) : RaceDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  // Maps the first row of the query for the given night to a RunLog, or returns null when there is none.
  private fun readLatestRun(
    _sql: String,
    nightId: Long,
    _connection: SQLiteConnection,
  ): RunLog? {
    // The prepared statement is released in the finally block on every path, including a thrown
    // exception and the early return.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameter indexes start at 1, so nightId fills the first `?` in the query.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, nightId)
      // Columns are looked up by name, so the column order of `SELECT *` does not matter. A column
      // missing from the result set throws here before any row is read.
      val _columnIndexOfId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfNightId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nightId")
      val _columnIndexOfSession: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session")
      val _columnIndexOfTireSet: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tireSet")
      val _columnIndexOfLaps: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "laps")
      val _columnIndexOfFinish: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "finish")
      val _columnIndexOfStaggerInches: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "staggerInches")
      val _columnIndexOfColdLf: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coldLf")
      val _columnIndexOfColdRf: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coldRf")
      val _columnIndexOfColdLr: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coldLr")
      val _columnIndexOfColdRr: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coldRr")
      val _columnIndexOfHotLf: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotLf")
      val _columnIndexOfHotRf: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotRf")
      val _columnIndexOfHotLr: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotLr")
      val _columnIndexOfHotRr: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotRr")
      val _columnIndexOfLfInside: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lfInside")
      val _columnIndexOfLfMiddle: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lfMiddle")
      val _columnIndexOfLfOutside: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lfOutside")
      val _columnIndexOfRfInside: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rfInside")
      val _columnIndexOfRfMiddle: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rfMiddle")
      val _columnIndexOfRfOutside: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rfOutside")
      val _columnIndexOfLrInside: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lrInside")
      val _columnIndexOfLrMiddle: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lrMiddle")
      val _columnIndexOfLrOutside: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lrOutside")
      val _columnIndexOfRrInside: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrInside")
      val _columnIndexOfRrMiddle: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrMiddle")
      val _columnIndexOfRrOutside: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rrOutside")
      val _columnIndexOfHandling: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handling")
      val _columnIndexOfHandlingWhere: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handlingWhere")
      val _columnIndexOfNotes: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfRecordedAt: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedAt")
      val _columnIndexOfSyncId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfNightSyncId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nightSyncId")
      val _columnIndexOfUpdatedAt: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeleted: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfPending: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pending")
      val _result: RunLog?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpNightId: Long
        _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
        val _tmpSession: String
        // Text columns mapped to non-null Strings are read without an isNull check, so these rows
        // are expected to always hold a value there.
        _tmpSession = _stmt.getText(_columnIndexOfSession)
        val _tmpTireSet: String
        _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
        val _tmpLaps: Int?
        if (_stmt.isNull(_columnIndexOfLaps)) {
          _tmpLaps = null
        } else {
          // The column is read as a Long and narrowed. Values outside the Int range keep only
          // their low 32 bits, so 4294967297 becomes 1.
          _tmpLaps = _stmt.getLong(_columnIndexOfLaps).toInt()
        }
        val _tmpFinish: Int?
        if (_stmt.isNull(_columnIndexOfFinish)) {
          _tmpFinish = null
        } else {
          _tmpFinish = _stmt.getLong(_columnIndexOfFinish).toInt()
        }
        // Nullable REAL columns map SQL NULL to a Kotlin null rather than to 0.0, so an unmeasured
        // reading stays distinct from a zero reading.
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
        // The inside, middle and outside readings for each corner follow the same NULL-to-null
        // rule as the other nullable Int columns.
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
        // Booleans are stored as integers. Any nonzero value reads as true, so 2 gives true and
        // only 0 gives false.
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp != 0
        val _tmpPending: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
        _tmpPending = _tmp_1 != 0
        // Arguments are passed by position and must stay in the same order as the RunLog
        // constructor parameters. Swapping two fields of the same type, such as coldLf and coldRf,
        // would still compile but would store the wrong values.
        _result = RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun previousRun(nightId: Long, before: Long): RunLog? {
    // Soft-deleted rows are skipped, and the `<` is strict, so a run recorded exactly at `before`
    // is excluded. Example: runs at 100, 200 and 300 with before = 300 yield the run at 200. When
    // rows tie on recordedAt, SQLite does not fix which of them comes first.
    val _sql: String = "SELECT * FROM runs WHERE nightId = ? AND deleted = 0 AND recordedAt < ? ORDER BY recordedAt DESC LIMIT 1"
    // The flags ask for a read-only connection and no transaction around this single SELECT.
    return DBUtil.performSuspending(__db, true, false) { _connection ->
      readPreviousRun(_sql, nightId, before, _connection)
    }
  }
}
