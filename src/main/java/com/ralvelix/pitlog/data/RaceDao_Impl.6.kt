package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Implements RaceDao by running SQL on connections handed out by the RoomDatabase passed in;
 * nothing is cached between calls.
 */
public class RaceDao_Impl(
  __db: RoomDatabase,
) : RaceDao {
  private val __db: RoomDatabase
  
  init {
    this.__db = __db
  }
  
  // Reads every row of the runs query into a list of RunLog entries.
  private fun runsForNightQuery(_sql: String, nightId: Long, _connection: SQLiteConnection): List<RunLog> {
    // The statement is closed in the finally block below, so it is released even when a column
    // lookup or row read throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameters are numbered from 1, and the query's single placeholder takes nightId.
    val _argIndex: Int = 1
    try {
      _stmt.bindLong(_argIndex, nightId)
      // Each lookup throws if the result has no column of that name, so the query must return
      // every RunLog column. Indexes are resolved once, not per row.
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
      // A night with no runs yields an empty list, never null.
      val _result: MutableList<RunLog> = mutableListOf()
      while (_stmt.step()) {
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpNightId: Long = _stmt.getLong(_columnIndexOfNightId)
        // Read without a null check, so these columns are treated as always holding a value.
        val _tmpSession: String = _stmt.getText(_columnIndexOfSession)
        val _tmpTireSet: String = _stmt.getText(_columnIndexOfTireSet)
        // Nullable numeric columns are checked with isNull first, because reading NULL as a number
        // gives 0, which could not be told apart from a stored zero.
        val _tmpLaps: Int?
        if (_stmt.isNull(_columnIndexOfLaps)) {
          _tmpLaps = null
        } else {
          // toInt keeps only the low 32 bits, so a stored 4294967297 would come back as 1.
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
        // Like session and tireSet, these text columns are read as non-null.
        val _tmpHandling: String = _stmt.getText(_columnIndexOfHandling)
        val _tmpHandlingWhere: String = _stmt.getText(_columnIndexOfHandlingWhere)
        val _tmpNotes: String = _stmt.getText(_columnIndexOfNotes)
        val _tmpRecordedAt: Long = _stmt.getLong(_columnIndexOfRecordedAt)
        val _tmpSyncId: String = _stmt.getText(_columnIndexOfSyncId)
        val _tmpNightSyncId: String = _stmt.getText(_columnIndexOfNightSyncId)
        val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpDeleted: Boolean
        // Booleans are stored as integers, and any nonzero value counts as true, so a stored 2
        // reads as true.
        val _tmp: Int = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp != 0
        val _tmpPending: Boolean
        val _tmp_1: Int = _stmt.getLong(_columnIndexOfPending).toInt()
        _tmpPending = _tmp_1 != 0
        // Arguments are positional and must follow RunLog's constructor order. Swapping two values
        // of the same type, such as coldLf and coldRf, would still compile but would put the
        // readings in the wrong fields.
        val _item: RunLog = RunLog(_tmpId, _tmpNightId, _tmpSession, _tmpTireSet, _tmpLaps, _tmpFinish,
            _tmpStaggerInches, _tmpColdLf, _tmpColdRf, _tmpColdLr, _tmpColdRr, _tmpHotLf, _tmpHotRf,
            _tmpHotLr, _tmpHotRr, _tmpLfInside, _tmpLfMiddle, _tmpLfOutside, _tmpRfInside, _tmpRfMiddle,
            _tmpRfOutside, _tmpLrInside, _tmpLrMiddle, _tmpLrOutside, _tmpRrInside, _tmpRrMiddle,
            _tmpRrOutside, _tmpHandling, _tmpHandlingWhere, _tmpNotes, _tmpRecordedAt, _tmpSyncId,
            _tmpNightSyncId, _tmpUpdatedAt, _tmpDeleted, _tmpPending)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
  
  /**
   * Emits null when the run does not exist or is flagged as deleted, because the query filters on
   * deleted = 0.
   */
  public override fun observeRun(id: Long): Flow<RunLog?> {
    val _sql: String = "SELECT * FROM runs WHERE id = ? AND deleted = 0"
    // The flow re-runs the query whenever the runs table changes, and the false flag means the
    // read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("runs")) { _connection ->
      observeRunQuery(_sql, id, _connection)
    }
  }
}
