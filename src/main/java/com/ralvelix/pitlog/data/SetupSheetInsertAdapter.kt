/*
 * Writes a SetupSheet as one row of setup_sheets: createQuery provides a 29-column INSERT and bind
 * fills the placeholders in matching order. Most setup measurements are nullable and are written
 * as SQL NULL when unset. carId is bound last to match the final column. The cross, spring,
 * camber, caster, sway bar and block fields have the same names and types as RaceNight's, but
 * their placeholder indices differ.
 */
package com.ralvelix.pitlog.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class SetupSheetInsertAdapter : EntityInsertAdapter<SetupSheet>() {
  /**
   * nullif(?, 0) writes an id of 0 as NULL, so the database can assign a key when id is an INTEGER
   * PRIMARY KEY. OR ABORT raises an error and undoes this statement on a constraint violation.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `setup_sheets` (`id`,`recordedAt`,`note`,`crossPercent`,`springLf`,`springRf`,`springLr`,`springRr`,`camberLf`,`camberRf`,`casterLf`,`casterRf`,`swayBarHole`,`blockLr`,`blockRr`,`toeFront`,`toeRear`,`weightLf`,`weightRf`,`weightLr`,`weightRr`,`rideHeight`,`pinion`,`brakeFront`,`syncId`,`updatedAt`,`deleted`,`pending`,`carId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices are 1-based and fixed: crossPercent takes 4 and each later field takes the next, so
   * the spring fields sit at 5 to 8 here but at 11 to 14 in RaceNightInsertAdapter.
   */
  protected override fun bind(statement: SQLiteStatement, entity: SetupSheet) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.recordedAt)
    statement.bindText(3, entity.note)
    val _tmpCrossPercent: Double? = entity.crossPercent
    if (_tmpCrossPercent == null) {
      statement.bindNull(4)
    } else {
      statement.bindDouble(4, _tmpCrossPercent)
    }
    val _tmpSpringLf: Int? = entity.springLf
    if (_tmpSpringLf == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpSpringLf.toLong())
    }
    val _tmpSpringRf: Int? = entity.springRf
    if (_tmpSpringRf == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpSpringRf.toLong())
    }
    val _tmpSpringLr: Int? = entity.springLr
    if (_tmpSpringLr == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpSpringLr.toLong())
    }
    val _tmpSpringRr: Int? = entity.springRr
    if (_tmpSpringRr == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpSpringRr.toLong())
    }
    val _tmpCamberLf: Double? = entity.camberLf
    if (_tmpCamberLf == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpCamberLf)
    }
    val _tmpCamberRf: Double? = entity.camberRf
    if (_tmpCamberRf == null) {
      statement.bindNull(10)
    } else {
      statement.bindDouble(10, _tmpCamberRf)
    }
    val _tmpCasterLf: Double? = entity.casterLf
    if (_tmpCasterLf == null) {
      statement.bindNull(11)
    } else {
      statement.bindDouble(11, _tmpCasterLf)
    }
    val _tmpCasterRf: Double? = entity.casterRf
    if (_tmpCasterRf == null) {
      statement.bindNull(12)
    } else {
      statement.bindDouble(12, _tmpCasterRf)
    }
    val _tmpSwayBarHole: Int? = entity.swayBarHole
    if (_tmpSwayBarHole == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpSwayBarHole.toLong())
    }
    val _tmpBlockLr: Double? = entity.blockLr
    if (_tmpBlockLr == null) {
      statement.bindNull(14)
    } else {
      statement.bindDouble(14, _tmpBlockLr)
    }
    val _tmpBlockRr: Double? = entity.blockRr
    if (_tmpBlockRr == null) {
      statement.bindNull(15)
    } else {
      statement.bindDouble(15, _tmpBlockRr)
    }
    val _tmpToeFront: Double? = entity.toeFront
    if (_tmpToeFront == null) {
      statement.bindNull(16)
    } else {
      statement.bindDouble(16, _tmpToeFront)
    }
    val _tmpToeRear: Double? = entity.toeRear
    if (_tmpToeRear == null) {
      statement.bindNull(17)
    } else {
      statement.bindDouble(17, _tmpToeRear)
    }
    // Corner weights are Int and widen to Long; a null weight binds NULL rather than 0.
    val _tmpWeightLf: Int? = entity.weightLf
    if (_tmpWeightLf == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpWeightLf.toLong())
    }
    val _tmpWeightRf: Int? = entity.weightRf
    if (_tmpWeightRf == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpWeightRf.toLong())
    }
    val _tmpWeightLr: Int? = entity.weightLr
    if (_tmpWeightLr == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmpWeightLr.toLong())
    }
    val _tmpWeightRr: Int? = entity.weightRr
    if (_tmpWeightRr == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpWeightRr.toLong())
    }
    // rideHeight, pinion and brakeFront are Double and bind through bindDouble when present.
    val _tmpRideHeight: Double? = entity.rideHeight
    if (_tmpRideHeight == null) {
      statement.bindNull(22)
    } else {
      statement.bindDouble(22, _tmpRideHeight)
    }
    val _tmpPinion: Double? = entity.pinion
    if (_tmpPinion == null) {
      statement.bindNull(23)
    } else {
      statement.bindDouble(23, _tmpPinion)
    }
    val _tmpBrakeFront: Double? = entity.brakeFront
    if (_tmpBrakeFront == null) {
      statement.bindNull(24)
    } else {
      statement.bindDouble(24, _tmpBrakeFront)
    }
    // syncId and updatedAt bind directly, with no null branch.
    statement.bindText(25, entity.syncId)
    statement.bindLong(26, entity.updatedAt)
    // deleted and pending become 1 for true and 0 for false, at indices 27 and 28.
    val _tmp: Int = if (entity.deleted) 1 else 0
    statement.bindLong(27, _tmp.toLong())
    val _tmp_1: Int = if (entity.pending) 1 else 0
    statement.bindLong(28, _tmp_1.toLong())
    // carId fills placeholder 29, the last column in the INSERT list.
    statement.bindLong(29, entity.carId)
  }
}
