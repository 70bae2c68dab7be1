package com.ralvelix.pitlog.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RaceDao_Impl(
  __db: RoomDatabase,
) : RaceDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun activeCars(): List<Car> {
    val _sql: String = "SELECT * FROM cars WHERE deleted = 0 ORDER BY id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncRev: Int = getColumnIndexOrThrow(_stmt, "syncRev")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _result: MutableList<Car> = mutableListOf()
        while (_stmt.step()) {
          val _item: Car
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncRev: Long
          _tmpSyncRev = _stmt.getLong(_columnIndexOfSyncRev)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _item = Car(_tmpId,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpToken,_tmpUpdatedAt,_tmpSyncRev,_tmpDeleted,_tmpPending)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeCar(id: Long): Flow<Car?> {
    val _sql: String = "SELECT * FROM cars WHERE id = ?"
    return createFlow(__db, false, arrayOf("cars")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncRev: Int = getColumnIndexOrThrow(_stmt, "syncRev")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _result: Car?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncRev: Long
          _tmpSyncRev = _stmt.getLong(_columnIndexOfSyncRev)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _result = Car(_tmpId,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpToken,_tmpUpdatedAt,_tmpSyncRev,_tmpDeleted,_tmpPending)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun carById(id: Long): Car? {
    val _sql: String = "SELECT * FROM cars WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncRev: Int = getColumnIndexOrThrow(_stmt, "syncRev")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _result: Car?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncRev: Long
          _tmpSyncRev = _stmt.getLong(_columnIndexOfSyncRev)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _result = Car(_tmpId,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpToken,_tmpUpdatedAt,_tmpSyncRev,_tmpDeleted,_tmpPending)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun carByToken(token: String): Car? {
    val _sql: String = "SELECT * FROM cars WHERE token = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, token)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "carName")
        val _columnIndexOfRaceClass: Int = getColumnIndexOrThrow(_stmt, "raceClass")
        val _columnIndexOfDiscipline: Int = getColumnIndexOrThrow(_stmt, "discipline")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSyncRev: Int = getColumnIndexOrThrow(_stmt, "syncRev")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _result: Car?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCarName: String
          _tmpCarName = _stmt.getText(_columnIndexOfCarName)
          val _tmpRaceClass: String
          _tmpRaceClass = _stmt.getText(_columnIndexOfRaceClass)
          val _tmpDiscipline: String
          _tmpDiscipline = _stmt.getText(_columnIndexOfDiscipline)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncRev: Long
          _tmpSyncRev = _stmt.getLong(_columnIndexOfSyncRev)
          val _tmpDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          _result = Car(_tmpId,_tmpCarName,_tmpRaceClass,_tmpDiscipline,_tmpToken,_tmpUpdatedAt,_tmpSyncRev,_tmpDeleted,_tmpPending)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markNightsPending(carId: Long) {
    val _sql: String = "UPDATE race_nights SET pending = 1 WHERE carId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, carId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markRunsPending(carId: Long) {
    val _sql: String = "UPDATE runs SET pending = 1 WHERE nightId IN (SELECT id FROM race_nights WHERE carId = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, carId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markSheetsPending(carId: Long) {
    val _sql: String = "UPDATE setup_sheets SET pending = 1 WHERE carId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, carId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
