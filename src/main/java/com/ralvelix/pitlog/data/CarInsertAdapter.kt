/*
 * Turns a Car into one row of the cars table: Room takes the SQL from createQuery and calls bind
 * for each entity, which fills the nine placeholders in the same order as the column list.
 */
package com.ralvelix.pitlog.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class CarInsertAdapter : EntityInsertAdapter<Car>() {
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `cars` (`id`,`carName`,`raceClass`,`discipline`,`token`,`updatedAt`,`syncRev`,`deleted`,`pending`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Car) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.carName)
    statement.bindText(3, entity.raceClass)
    statement.bindText(4, entity.discipline)
    statement.bindText(5, entity.token)
    statement.bindLong(6, entity.updatedAt)
    statement.bindLong(7, entity.syncRev)
    // The statement has no boolean type, so deleted and pending are stored as integers: true binds
    // 1 and false binds 0.
    statement.bindLong(8, if (entity.deleted) 1L else 0L)
    statement.bindLong(9, if (entity.pending) 1L else 0L)
  }
}
