/*
 * Writes a RaceNight as one row of race_nights. createQuery supplies an INSERT that lists 26
 * columns, and bind fills the 26 matching placeholders. The column list and the bind indices must
 * therefore change together. Nullable setup numbers are written as SQL NULL rather than a default,
 * so an unset value stays distinct from zero.
 */
package com.ralvelix.pitlog.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class RaceNightInsertAdapter : EntityInsertAdapter<RaceNight>() {
  /**
   * INSERT OR ABORT makes a constraint violation fail this statement with an error and undo its
   * changes. nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid when id is an
   * INTEGER PRIMARY KEY, while a nonzero id such as 42 is kept.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `race_nights` (`id`,`dateEpochDay`,`trackName`,`carName`,`raceClass`,`discipline`,`airTempF`,`notes`,`createdAt`,`crossPercent`,`springLf`,`springRf`,`springLr`,`springRr`,`camberLf`,`camberRf`,`casterLf`,`casterRf`,`swayBarHole`,`blockLr`,`blockRr`,`syncId`,`updatedAt`,`deleted`,`pending`,`carId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: RaceNight) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.dateEpochDay)
    statement.bindText(3, entity.trackName)
    statement.bindText(4, entity.carName)
    statement.bindText(5, entity.raceClass)
    statement.bindText(6, entity.discipline)
    // Each nullable field is read once into a local, so the null check and the bind see the same
    // smart-cast value. Int values widen to Long with toLong, which loses nothing.
    val _tmpAirTempF: Int? = entity.airTempF
    if (_tmpAirTempF == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpAirTempF.toLong())
    }
    statement.bindText(8, entity.notes)
    statement.bindLong(9, entity.createdAt)
    // Double columns bind through bindDouble, so a value such as 52.5 is stored as a
    // floating-point number and is not rounded.
    val _tmpCrossPercent: Double? = entity.crossPercent
    if (_tmpCrossPercent == null) {
      statement.bindNull(10)
    } else {
      statement.bindDouble(10, _tmpCrossPercent)
    }
    val _tmpSpringLf: Int? = entity.springLf
    if (_tmpSpringLf == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpSpringLf.toLong())
    }
    val _tmpSpringRf: Int? = entity.springRf
    if (_tmpSpringRf == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpSpringRf.toLong())
    }
    val _tmpSpringLr: Int? = entity.springLr
    if (_tmpSpringLr == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpSpringLr.toLong())
    }
    val _tmpSpringRr: Int? = entity.springRr
    if (_tmpSpringRr == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpSpringRr.toLong())
    }
    val _tmpCamberLf: Double? = entity.camberLf
    if (_tmpCamberLf == null) {
      statement.bindNull(15)
    } else {
      statement.bindDouble(15, _tmpCamberLf)
    }
    val _tmpCamberRf: Double? = entity.camberRf
    if (_tmpCamberRf == null) {
      statement.bindNull(16)
    } else {
      statement.bindDouble(16, _tmpCamberRf)
    }
    val _tmpCasterLf: Double? = entity.casterLf
    if (_tmpCasterLf == null) {
      statement.bindNull(17)
    } else {
      statement.bindDouble(17, _tmpCasterLf)
    }
    val _tmpCasterRf: Double? = entity.casterRf
    if (_tmpCasterRf == null) {
      statement.bindNull(18)
    } else {
      statement.bindDouble(18, _tmpCasterRf)
    }
    val _tmpSwayBarHole: Int? = entity.swayBarHole
    if (_tmpSwayBarHole == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpSwayBarHole.toLong())
    }
    val _tmpBlockLr: Double? = entity.blockLr
    if (_tmpBlockLr == null) {
      statement.bindNull(20)
    } else {
      statement.bindDouble(20, _tmpBlockLr)
    }
    val _tmpBlockRr: Double? = entity.blockRr
    if (_tmpBlockRr == null) {
      statement.bindNull(21)
    } else {
      statement.bindDouble(21, _tmpBlockRr)
    }
    statement.bindText(22, entity.syncId)
    statement.bindLong(23, entity.updatedAt)
    // deleted and pending become 1 or 0, with true giving 1.
    val _tmp: Int = if (entity.deleted) 1 else 0
    statement.bindLong(24, _tmp.toLong())
    val _tmp_1: Int = if (entity.pending) 1 else 0
    statement.bindLong(25, _tmp_1.toLong())
    // carId is bound last to match its position at the end of the column list.
    statement.bindLong(26, entity.carId)
  }
}
