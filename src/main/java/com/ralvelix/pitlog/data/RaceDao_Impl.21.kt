package com.ralvelix.pitlog.data

import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RaceDao_Impl : RaceDao {
  public companion object {
    /**
     * An empty list means this DAO requires no type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  /**
   * Appends each runs row to the list keyed by that row's nightId in the map. Lists whose key has
   * no rows stay as they were.
   */
  private fun __fetchRelationshiprunsAscomRalvelixPitlogDataRunLog(
    _connection: SQLiteConnection,
    _map: LongSparseArray<MutableList<RunLog>>,
  ): Unit {
    // An empty map needs no query, so the connection is left untouched.
    if (_map.isEmpty()) {
      return
    }
    // Large maps are fetched in batches.
    if (_map.size() > 999) {
      // Each chunk holds at most 999 keys, so the placeholder count stays within SQLite's classic
      // 999 bound-parameter limit. For example, 2500 keys are queried as 999, 999 and 502.
      recursiveFetchLongSparseArray(_map, true) {
          _tmpMap ->
        __fetchRelationshiprunsAscomRalvelixPitlogDataRunLog(_connection, _tmpMap)
      }
      // Returning here stops the full key set from also being queried in one oversized statement.
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`nightId`,`session`,`tireSet`,`laps`,`finish`,`staggerInches`,`coldLf`,`coldRf`,`coldLr`,`coldRr`,`hotLf`,`hotRf`,`hotLr`,`hotRr`,`lfInside`,`lfMiddle`,`lfOutside`,`rfInside`,`rfMiddle`,`rfOutside`,`lrInside`,`lrMiddle`,`lrOutside`,`rrInside`,`rrMiddle`,`rrOutside`,`handling`,`handlingWhere`,`notes`,`recordedAt`,`syncId`,`nightSyncId`,`updatedAt`,`deleted`,`pending` FROM `runs` WHERE `nightId` IN (")
    val _inputSize: Int = _map.size()
    // Adds one placeholder per key, so three keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Bind indices are 1-based. Keys are bound in map order to match the placeholders one for one.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The finally block closes the statement on every exit, including the early return below and
    // any exception thrown while reading a row.
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "nightId")
      // If nightId cannot be found by name, no rows can be matched, so every list is left
      // unfilled.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions rely on the column order in the SELECT text above. Adding, removing
      // or reordering a column there means renumbering every index here, or values land in the
      // wrong fields.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfNightId: Int = 1
      val _columnIndexOfSession: Int = 2
      val _columnIndexOfTireSet: Int = 3
      val _columnIndexOfLaps: Int = 4
      val _columnIndexOfFinish: Int = 5
      val _columnIndexOfStaggerInches: Int = 6
      val _columnIndexOfColdLf: Int = 7
      val _columnIndexOfColdRf: Int = 8
      val _columnIndexOfColdLr: Int = 9
      val _columnIndexOfColdRr: Int = 10
      val _columnIndexOfHotLf: Int = 11
      val _columnIndexOfHotRf: Int = 12
      val _columnIndexOfHotLr: Int = 13
      val _columnIndexOfHotRr: Int = 14
      val _columnIndexOfLfInside: Int = 15
      val _columnIndexOfLfMiddle: Int = 16
      val _columnIndexOfLfOutside: Int = 17
      val _columnIndexOfRfInside: Int = 18
      val _columnIndexOfRfMiddle: Int = 19
      val _columnIndexOfRfOutside: Int = 20
      val _columnIndexOfLrInside: Int = 21
      val _columnIndexOfLrMiddle: Int = 22
      val _columnIndexOfLrOutside: Int = 23
      val _columnIndexOfRrInside: Int = 24
      val _columnIndexOfRrMiddle: Int = 25
      val _columnIndexOfRrOutside: Int = 26
      val _columnIndexOfHandling: Int = 27
      val _columnIndexOfHandlingWhere: Int = 28
      val _columnIndexOfNotes: Int = 29
      val _columnIndexOfRecordedAt: Int = 30
      val _columnIndexOfSyncId: Int = 31
      val _columnIndexOfNightSyncId: Int = 32
      val _columnIndexOfUpdatedAt: Int = 33
      val _columnIndexOfDeleted: Int = 34
      val _columnIndexOfPending: Int = 35
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // A row whose key is not in this map is skipped rather than given a new list.
        val _tmpRelation: MutableList<RunLog>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNightId: Long
          _tmpNightId = _stmt.getLong(_columnIndexOfNightId)
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpTireSet: String
          _tmpTireSet = _stmt.getText(_columnIndexOfTireSet)
          // Nullable columns are tested with isNull first, because reading NULL as a number gives
          // 0, which would look like a real recorded 0.
          val _tmpLaps: Int?
          if (_stmt.isNull(_columnIndexOfLaps)) {
            _tmpLaps = null
          } else {
            // toInt keeps only the low 32 bits, so a stored 4294967297 would read back as 1.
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
          // The flag is stored as an integer, and any non-zero value counts as true. For example,
          // 2 reads as true.
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _item_1: RunLog =
              RunLog(_tmpId,_tmpNightId,_tmpSession,_tmpTireSet,_tmpLaps,_tmpFinish,_tmpStaggerInches,_tmpColdLf,_tmpColdRf,_tmpColdLr,_tmpColdRr,_tmpHotLf,_tmpHotRf,_tmpHotLr,_tmpHotRr,_tmpLfInside,_tmpLfMiddle,_tmpLfOutside,_tmpRfInside,_tmpRfMiddle,_tmpRfOutside,_tmpLrInside,_tmpLrMiddle,_tmpLrOutside,_tmpRrInside,_tmpRrMiddle,_tmpRrOutside,_tmpHandling,_tmpHandlingWhere,_tmpNotes,_tmpRecordedAt,_tmpSyncId,_tmpNightSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending)
          // Rows are appended in the order step returns them. The query has no ORDER BY, so order
          // within each list is not fixed by it.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
