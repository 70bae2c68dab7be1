/*
 * Writes a RunLog as one row of the runs table. createQuery gives an INSERT with 36 columns, and
 * bind fills placeholders 1 through 36 in that same order, so a column moved in one place must
 * move in the other. The row links to a race night through both nightId and nightSyncId. Its tail
 * of syncId, updatedAt, deleted and pending has the same layout as RaceNight and SetupSheet rows.
 */
package com.ralvelix.pitlog.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class RunLogInsertAdapter : EntityInsertAdapter<RunLog>() {
  /**
   * A zero id passes through nullif as NULL, so an unsaved RunLog with id 0 lets SQLite pick the
   * key when id is an INTEGER PRIMARY KEY. OR ABORT fails the insert with an error on a constraint
   * violation instead of replacing or skipping the row.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `runs` (`id`,`nightId`,`session`,`tireSet`,`laps`,`finish`,`staggerInches`,`coldLf`,`coldRf`,`coldLr`,`coldRr`,`hotLf`,`hotRf`,`hotLr`,`hotRr`,`lfInside`,`lfMiddle`,`lfOutside`,`rfInside`,`rfMiddle`,`rfOutside`,`lrInside`,`lrMiddle`,`lrOutside`,`rrInside`,`rrMiddle`,`rrOutside`,`handling`,`handlingWhere`,`notes`,`recordedAt`,`syncId`,`nightSyncId`,`updatedAt`,`deleted`,`pending`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: RunLog) {
    statement.bindLong(1, entity.id)
    // nightId is bound as given, with no zero-to-NULL step, so a value of 0 is stored as 0.
    statement.bindLong(2, entity.nightId)
    statement.bindText(3, entity.session)
    statement.bindText(4, entity.tireSet)
    // Optional counts such as laps bind NULL when absent, so a recorded 0 and a missing value stay
    // different in the table.
    val _tmpLaps: Int? = entity.laps
    if (_tmpLaps == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpLaps.toLong())
    }
    val _tmpFinish: Int? = entity.finish
    if (_tmpFinish == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpFinish.toLong())
    }
    val _tmpStaggerInches: Double? = entity.staggerInches
    if (_tmpStaggerInches == null) {
      statement.bindNull(7)
    } else {
      statement.bindDouble(7, _tmpStaggerInches)
    }
    // Eight temperature readings follow, cold then hot, each in LF, RF, LR, RR order to match
    // columns 8 to 15.
    val _tmpColdLf: Double? = entity.coldLf
    if (_tmpColdLf == null) {
      statement.bindNull(8)
    } else {
      statement.bindDouble(8, _tmpColdLf)
    }
    val _tmpColdRf: Double? = entity.coldRf
    if (_tmpColdRf == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpColdRf)
    }
    val _tmpColdLr: Double? = entity.coldLr
    if (_tmpColdLr == null) {
      statement.bindNull(10)
    } else {
      statement.bindDouble(10, _tmpColdLr)
    }
    val _tmpColdRr: Double? = entity.coldRr
    if (_tmpColdRr == null) {
      statement.bindNull(11)
    } else {
      statement.bindDouble(11, _tmpColdRr)
    }
    val _tmpHotLf: Double? = entity.hotLf
    if (_tmpHotLf == null) {
      statement.bindNull(12)
    } else {
      statement.bindDouble(12, _tmpHotLf)
    }
    val _tmpHotRf: Double? = entity.hotRf
    if (_tmpHotRf == null) {
      statement.bindNull(13)
    } else {
      statement.bindDouble(13, _tmpHotRf)
    }
    val _tmpHotLr: Double? = entity.hotLr
    if (_tmpHotLr == null) {
      statement.bindNull(14)
    } else {
      statement.bindDouble(14, _tmpHotLr)
    }
    val _tmpHotRr: Double? = entity.hotRr
    if (_tmpHotRr == null) {
      statement.bindNull(15)
    } else {
      statement.bindDouble(15, _tmpHotRr)
    }
    // The twelve per-corner readings are Int and widen to Long. They go inside, middle, outside
    // for LF, RF, LR and then RR, filling indices 16 to 27, so rrOutside lands on 27.
    val _tmpLfInside: Int? = entity.lfInside
    if (_tmpLfInside == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpLfInside.toLong())
    }
    val _tmpLfMiddle: Int? = entity.lfMiddle
    if (_tmpLfMiddle == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpLfMiddle.toLong())
    }
    val _tmpLfOutside: Int? = entity.lfOutside
    if (_tmpLfOutside == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpLfOutside.toLong())
    }
    val _tmpRfInside: Int? = entity.rfInside
    if (_tmpRfInside == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpRfInside.toLong())
    }
    val _tmpRfMiddle: Int? = entity.rfMiddle
    if (_tmpRfMiddle == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmpRfMiddle.toLong())
    }
    val _tmpRfOutside: Int? = entity.rfOutside
    if (_tmpRfOutside == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpRfOutside.toLong())
    }
    val _tmpLrInside: Int? = entity.lrInside
    if (_tmpLrInside == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpLrInside.toLong())
    }
    val _tmpLrMiddle: Int? = entity.lrMiddle
    if (_tmpLrMiddle == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpLrMiddle.toLong())
    }
    val _tmpLrOutside: Int? = entity.lrOutside
    if (_tmpLrOutside == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmpLrOutside.toLong())
    }
    val _tmpRrInside: Int? = entity.rrInside
    if (_tmpRrInside == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmpRrInside.toLong())
    }
    val _tmpRrMiddle: Int? = entity.rrMiddle
    if (_tmpRrMiddle == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmpRrMiddle.toLong())
    }
    val _tmpRrOutside: Int? = entity.rrOutside
    if (_tmpRrOutside == null) {
      statement.bindNull(27)
    } else {
      statement.bindLong(27, _tmpRrOutside.toLong())
    }
    // The text fields from here on bind with bindText and have no null branch, unlike the numeric
    // fields above.
    statement.bindText(28, entity.handling)
    statement.bindText(29, entity.handlingWhere)
    statement.bindText(30, entity.notes)
    statement.bindLong(31, entity.recordedAt)
    statement.bindText(32, entity.syncId)
    statement.bindText(33, entity.nightSyncId)
    statement.bindLong(34, entity.updatedAt)
    // Booleans map true to 1 and false to 0, so a pending run that is not deleted binds 0 at index
    // 35 and 1 at index 36.
    val _tmp: Int = if (entity.deleted) 1 else 0
    statement.bindLong(35, _tmp.toLong())
    val _tmp_1: Int = if (entity.pending) 1 else 0
    statement.bindLong(36, _tmp_1.toLong())
  }
}
