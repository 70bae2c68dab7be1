/*
 * Builds the SQLite UPDATE for a Car row. createQuery supplies the statement text, and bind fills
 * its ten placeholders from the entity: it writes every column and then binds id last so that the
 * WHERE clause matches the row.
 */
package com.ralvelix.pitlog.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class CarUpdateAdapter: EntityDeleteOrUpdateAdapter<Car>() {
  protected override fun createQuery(): String = "UPDATE OR ABORT `cars` SET `id` = ?,`carName` = ?,`raceClass` = ?,`discipline` = ?,`token` = ?,`updatedAt` = ?,`syncRev` = ?,`deleted` = ?,`pending` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Car) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.carName)
    statement.bindText(3, entity.raceClass)
    statement.bindText(4, entity.discipline)
    statement.bindText(5, entity.token)
    statement.bindLong(6, entity.updatedAt)
    statement.bindLong(7, entity.syncRev)
    // Booleans are stored as 1 or 0 because SQLite has no boolean type.
    val _tmp: Int = if (entity.deleted) 1 else 0
    statement.bindLong(8, _tmp.toLong())
    val _tmp_1: Int = if (entity.pending) 1 else 0
    statement.bindLong(9, _tmp_1.toLong())
    statement.bindLong(10, entity.id)
  }
}
