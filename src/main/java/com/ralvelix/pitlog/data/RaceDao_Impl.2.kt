package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
@Generated(value = ["androidx.room.RoomProcessor"])
public class RaceDao_Impl(
  __db: RoomDatabase,
) : RaceDao {
  private val __db: RoomDatabase

  public override fun observeNight(id: Long): Flow<RaceNight?> {
    val _sql: String = "SELECT * FROM race_nights WHERE id = ?"
    return createFlow(__db, false, arrayOf("race_nights")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateEpochDay: Int = getColumnIndexOrThrow(_stmt, "dateEpochDay")
        val _columnIndexOfTrackName: Int = getColumnIndexOrThrow(_stmt, "trackName")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfAirTempF: Int = getColumnIndexOrThrow(_stmt, "airTempF")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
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
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        val _result: RaceNight?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            _tmpAirTempF = _stmt.getLong(_columnIndexOfAirTempF).toInt()
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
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
          _result = RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getNight(id: Long): RaceNight? {
    val _sql: String = "SELECT * FROM race_nights WHERE id = ? AND deleted = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateEpochDay: Int = getColumnIndexOrThrow(_stmt, "dateEpochDay")
        val _columnIndexOfTrackName: Int = getColumnIndexOrThrow(_stmt, "trackName")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfAirTempF: Int = getColumnIndexOrThrow(_stmt, "airTempF")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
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
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        val _result: RaceNight?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            _tmpAirTempF = _stmt.getLong(_columnIndexOfAirTempF).toInt()
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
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
          _result = RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nightById(id: Long): RaceNight? {
    val _sql: String = "SELECT * FROM race_nights WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateEpochDay: Int = getColumnIndexOrThrow(_stmt, "dateEpochDay")
        val _columnIndexOfTrackName: Int = getColumnIndexOrThrow(_stmt, "trackName")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfAirTempF: Int = getColumnIndexOrThrow(_stmt, "airTempF")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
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
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfCarId: Int = getColumnIndexOrThrow(_stmt, "carId")
        val _result: RaceNight?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateEpochDay: Long
          _tmpDateEpochDay = _stmt.getLong(_columnIndexOfDateEpochDay)
          val _tmpTrackName: String
          _tmpTrackName = _stmt.getText(_columnIndexOfTrackName)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpAirTempF: Int?
          if (_stmt.isNull(_columnIndexOfAirTempF)) {
            _tmpAirTempF = null
          } else {
            _tmpAirTempF = _stmt.getLong(_columnIndexOfAirTempF).toInt()
          }
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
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
          _result = RaceNight(_tmpId,_tmpDateEpochDay,_tmpTrackName,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpAirTempF,_tmpNotes,_tmpCreatedAt,_tmpCrossPercent,_tmpSpringLf,_tmpSpringRf,_tmpSpringLr,_tmpSpringRr,_tmpCamberLf,_tmpCamberRf,_tmpCasterLf,_tmpCasterRf,_tmpSwayBarHole,_tmpBlockLr,_tmpBlockRr,_tmpSyncId,_tmpUpdatedAt,_tmpDeleted,_tmpPending,_tmpCarId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

}
