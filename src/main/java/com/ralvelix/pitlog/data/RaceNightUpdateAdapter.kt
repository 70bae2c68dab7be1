/*
 * Writes a RaceNight back to the race_nights table through Room's update adapter. createQuery
 * gives the UPDATE OR ABORT text, and bind fills its 27 numbered placeholders from the entity's
 * fields. Placeholders 1 to 26 overwrite every column, including id with its own value, and
 * placeholder 27 feeds the WHERE clause, so the position of each bind call must match the column
 * order in the string. Under OR ABORT a constraint failure stops this statement and undoes its own
 * changes, while an id that matches no row changes nothing.
 */
package com.ralvelix.pitlog.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class RaceNightUpdateAdapter: EntityDeleteOrUpdateAdapter<RaceNight>() {
  /**
   * Adding or removing a column means editing this list and renumbering every later bind,
   * including the final id index.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `race_nights` SET `id` = ?,`dateEpochDay` = ?,`trackName` = ?,`carName` = ?,`raceClass` = ?,`discipline` = ?,`airTempF` = ?,`notes` = ?,`createdAt` = ?,`crossPercent` = ?,`springLf` = ?,`springRf` = ?,`springLr` = ?,`springRr` = ?,`camberLf` = ?,`camberRf` = ?,`casterLf` = ?,`casterRf` = ?,`swayBarHole` = ?,`blockLr` = ?,`blockRr` = ?,`syncId` = ?,`updatedAt` = ?,`deleted` = ?,`pending` = ?,`carId` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: RaceNight) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.dateEpochDay)
    statement.bindText(3, entity.trackName)
    statement.bindText(4, entity.carName)
    statement.bindText(5, entity.raceClass)
    statement.bindText(6, entity.discipline)
    // Absent nullable numbers are bound as SQL NULL rather than 0, so a missing air temperature
    // stays distinct from a reading of zero. Present Int values are widened with toLong because
    // integer binding takes a Long.
    val _tmpAirTempF: Int? = entity.airTempF
    if (_tmpAirTempF == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpAirTempF.toLong())
    }
    statement.bindText(8, entity.notes)
    statement.bindLong(9, entity.createdAt)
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
    // deleted and pending are stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.deleted) 1 else 0
    statement.bindLong(24, _tmp.toLong())
    val _tmp_1: Int = if (entity.pending) 1 else 0
    statement.bindLong(25, _tmp_1.toLong())
    statement.bindLong(26, entity.carId)
    // Binding id again for the WHERE clause targets the row whose key the entity already carries.
    statement.bindLong(27, entity.id)
  }
}
