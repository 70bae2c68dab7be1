package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements RaceDao over the race database. Reads map rows by column name. Writes run the RaceDao
 * default bodies inside a transaction, so each multi-step change commits or rolls back as a whole.
 */
class RaceDao_Impl(
  private val __db: RoomDatabase,
) : RaceDao {
  /**
   * Emits the distinct track names used by one car's nights that are not deleted, most recently
   * raced first. The list is re-queried whenever race_nights changes. A track used only on deleted
   * nights drops out of the list.
   */
  override fun observeTrackNames(carId: Long): Flow<List<String>> {
    // Blank and whitespace-only names are left out by TRIM. Grouping with NOCASE folds "Eldora"
    // and "eldora" into one entry. Groups sort by their latest dateEpochDay, and ties on that day
    // fall back to the name, ignoring case.
    val _sql: String = """
        |
        |        SELECT trackName FROM race_nights
        |        WHERE deleted = 0 AND carId = ? AND TRIM(trackName) != ''
        |        GROUP BY trackName COLLATE NOCASE
        |        ORDER BY MAX(dateEpochDay) DESC, trackName COLLATE NOCASE
        |        
        """.trimMargin()
    // Only race_nights is watched. Writes to other tables do not re-run this query, even if they
    // change which names a caller would expect.
    return createFlow(__db, false, arrayOf("race_nights")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Declared outside the try so the finished list can be returned after the statement is
      // closed in finally.
      val _result: MutableList<String>
      try {
        var _argIndex: Int = 1
        // SQLite parameter positions start at 1, not 0.
        _stmt.bindLong(_argIndex, carId)
        _result = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
      } finally {
        // Closing in finally releases the prepared statement even when step() or a read throws
        // partway through the rows.
        _stmt.close()
      }
      _result
    }
  }

  /**
   * Emits one night's runs that are not deleted, newest recordedAt first, and re-queries whenever
   * the runs table changes. Changes to race_nights alone do not trigger a new emission.
   */
  override fun observeRuns(nightId: Long): Flow<List<RunLog>> {
    val _sql: String = "SELECT * FROM runs WHERE nightId = ? AND deleted = 0 ORDER BY recordedAt DESC"
    return createFlow(__db, false, arrayOf("runs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, nightId)
        // Column positions are looked up by name once, before any row is read. This keeps SELECT *
        // independent of the table's physical column order. A missing column throws here rather
        // than giving a misread value.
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
        val _result: MutableList<RunLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: RunLog
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNightId: Long
          _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpTireSet: String
          _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
          // Optional numbers are checked with isNull first. getLong and getDouble on a NULL value
          // return 0, which would be indistinguishable from a real zero lap count or pressure.
          val _tmpLaps: Int?
          if (_stmt.isNull(_columnIndexOfLaps)) {
            _tmpLaps = null
          } else {
            // Long.toInt keeps only the low 32 bits. A stored 4294967297 would come back as 1.
            // Values are expected to fit in Int.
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
          // The text columns are read without a null check, so they must hold non-null values for
          // RunLog's String parameters.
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
          // deleted is stored as an integer. Any nonzero value reads as true, so 2 and 1 both mean
          // deleted.
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          // The arguments are positional and must follow RunLog's constructor order exactly.
          // Reordering or inserting a RunLog property without updating this call silently shifts
          // values into the wrong fields.
          _item =
              RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of every run for a night. Unlike observeRuns, it includes soft-deleted rows and
   * has no ORDER BY, so callers must not rely on the row order.
   */
  override suspend fun runsForNight(nightId: Long): List<RunLog> {
    val _sql: String = "SELECT * FROM runs WHERE nightId = ?"
    // Opened read-only and outside a transaction, since it only selects.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nightId)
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
        val _result: MutableList<RunLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: RunLog
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNightId: Long
          _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpTireSet: String
          _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
          val _tmpLaps: Int?
          if (_stmt.isNull(_columnIndexOfLaps)) {
            _tmpLaps = null
          } else {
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
          // Same integer-to-Boolean rule as the observed query. Any nonzero deleted or pending
          // value is true.
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          // Positional arguments must match RunLog's constructor order, the same as in
          // observeRuns.
          _item =
              RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the RaceDao default upsertCars inside a write transaction. If any step of that body
   * fails, none of its changes are kept. The returned ids are whatever that body returns.
   */
  override suspend fun upsertCars(cars: List<Car>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      super.upsertCars(cars)
    }
  }

  /**
   * Wraps the default upsertNights in a write transaction, so a partial batch of nights is never
   * left behind on failure.
   */
  override suspend fun upsertNights(nights: List<RaceNight>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      super.upsertNights(nights)
    }
  }

  /**
   * Runs the default deleteNight body in one write transaction, so every statement it issues
   * commits together or not at all.
   */
  override suspend fun deleteNight(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    super@RaceDao_Impl.deleteNight(id)
  }

  /**
   * Runs the default deleteRun body in one write transaction.
   */
  override suspend fun deleteRun(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    super@RaceDao_Impl.deleteRun(id)
  }

  /**
   * Wraps the default upsertRuns in a write transaction. Every run in the list is applied, or none
   * is if the body throws.
   */
  override suspend fun upsertRuns(runs: List<RunLog>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      super.upsertRuns(runs)
    }
  }

  companion object {
    /**
     * No type converters are needed. Booleans and nullable numbers are mapped inline in the
     * readers above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
