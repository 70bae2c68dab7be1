/*
 * Defines the Room database that creates, drops, opens and checks four SQLite tables (race_nights,
 * runs, cars, setup_sheets) and hands out one RaceDao per database instance. Room calls the hooks:
 * createOpenDelegate supplies the open callbacks, createAllTables builds a fresh file,
 * onPreMigrate and onPostMigrate wrap upgrades, onValidateSchema compares the live tables with the
 * expected shape, and onOpen turns on foreign keys and starts change tracking. The four table
 * names repeat in the CREATE and DROP statements, the validation blocks, the invalidation tracker
 * and clearAllTables. Changing a table means keeping all of those, plus the version and hash
 * strings, in agreement.
 */
package com.ralvelix.pitlog.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

/**
 * Subclasses AppDatabase and fills in the hooks Room needs to build and open it. The suppressions
 * only silence cast and redundant-suppression warnings in the class body; they change no
 * behaviour.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * The DAO is built at most once per database instance, on the first raceDao() call, and gets
   * this database so its queries run on these tables. Kotlin's default lazy is synchronized, so
   * concurrent first calls still share one RaceDao_Impl.
   */
  private val _raceDao: Lazy<RaceDao> = lazy {
    RaceDao_Impl(this)
  }

  /**
   * Builds the delegate Room uses while opening the file. Its callbacks run in Room's order:
   * create or migrate, then validate, then onOpen. A fresh instance is returned on each call, and
   * it holds no state of its own.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version (10) and the two strings are the identity hash and
    // legacy hash parameters of RoomOpenDelegate. The first string must match the value written
    // into room_master_table in createAllTables, or later opens will see a hash mismatch.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(10,
        "e710c83b47d98e00ee1150b2dffe80a0", "7791b10a1678d73d52275a2887eb7e15") {
      // Runs only when Room creates a new database file. Every statement uses IF NOT EXISTS, so a
      // table that already exists is left as it is rather than causing an error.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column listed here must appear with the same type, nullability and default in the
        // race_nights validation map below. Columns with a DEFAULT (syncId '', updatedAt 0,
        // deleted 0, pending 1, carId 0) let an INSERT leave them out, so a new row starts with
        // pending = 1 and deleted = 0.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `race_nights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateEpochDay` INTEGER NOT NULL, `trackName` TEXT NOT NULL, `carName` TEXT NOT NULL, `raceClass` TEXT NOT NULL, `discipline` TEXT NOT NULL, `airTempF` INTEGER, `notes` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `crossPercent` REAL, `springLf` INTEGER, `springRf` INTEGER, `springLr` INTEGER, `springRr` INTEGER, `camberLf` REAL, `camberRf` REAL, `casterLf` REAL, `casterRf` REAL, `swayBarHole` INTEGER, `blockLr` REAL, `blockRr` REAL, `syncId` TEXT NOT NULL DEFAULT '', `updatedAt` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `pending` INTEGER NOT NULL DEFAULT 1, `carId` INTEGER NOT NULL DEFAULT 0)")
        // Each runs row points at a race_nights row through nightId with ON DELETE CASCADE, so
        // deleting night 5 also deletes every run whose nightId is 5, provided foreign keys are on
        // (see onOpen). nightSyncId is a plain text column that no constraint ties to race_nights.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `runs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nightId` INTEGER NOT NULL, `session` TEXT NOT NULL, `tireSet` TEXT NOT NULL, `laps` INTEGER, `finish` INTEGER, `staggerInches` REAL, `coldLf` REAL, `coldRf` REAL, `coldLr` REAL, `coldRr` REAL, `hotLf` REAL, `hotRf` REAL, `hotLr` REAL, `hotRr` REAL, `lfInside` INTEGER, `lfMiddle` INTEGER, `lfOutside` INTEGER, `rfInside` INTEGER, `rfMiddle` INTEGER, `rfOutside` INTEGER, `lrInside` INTEGER, `lrMiddle` INTEGER, `lrOutside` INTEGER, `rrInside` INTEGER, `rrMiddle` INTEGER, `rrOutside` INTEGER, `handling` TEXT NOT NULL, `handlingWhere` TEXT NOT NULL, `notes` TEXT NOT NULL, `recordedAt` INTEGER NOT NULL, `syncId` TEXT NOT NULL DEFAULT '', `nightSyncId` TEXT NOT NULL DEFAULT '', `updatedAt` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `pending` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`nightId`) REFERENCES `race_nights`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the child column of the foreign key so lookups and cascades by nightId do not
        // scan all of runs. The validation expects exactly this name, non-unique, on nightId
        // ascending.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_runs_nightId` ON `runs` (`nightId`)")
        // cars has no syncId column. Instead it has token (default '') and syncRev (default 0),
        // alongside the updatedAt, deleted and pending columns that all four tables share.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `cars` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carName` TEXT NOT NULL, `raceClass` TEXT NOT NULL, `discipline` TEXT NOT NULL, `token` TEXT NOT NULL DEFAULT '', `updatedAt` INTEGER NOT NULL DEFAULT 0, `syncRev` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `pending` INTEGER NOT NULL DEFAULT 1)")
        // setup_sheets repeats race_nights' setup columns (crossPercent through blockRr) and adds
        // toe, corner weight, rideHeight, pinion and brakeFront. Like race_nights it carries carId
        // with default 0, and no foreign key enforces that value.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `setup_sheets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordedAt` INTEGER NOT NULL, `note` TEXT NOT NULL, `crossPercent` REAL, `springLf` INTEGER, `springRf` INTEGER, `springLr` INTEGER, `springRr` INTEGER, `camberLf` REAL, `camberRf` REAL, `casterLf` REAL, `casterRf` REAL, `swayBarHole` INTEGER, `blockLr` REAL, `blockRr` REAL, `toeFront` REAL, `toeRear` REAL, `weightLf` INTEGER, `weightRf` INTEGER, `weightLr` INTEGER, `weightRr` INTEGER, `rideHeight` REAL, `pinion` REAL, `brakeFront` REAL, `syncId` TEXT NOT NULL DEFAULT '', `updatedAt` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `pending` INTEGER NOT NULL DEFAULT 1, `carId` INTEGER NOT NULL DEFAULT 0)")
        // Room keeps its own bookkeeping table alongside the entity tables. It is not one of the
        // four tables checked in onValidateSchema or cleared by clearAllTables.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites the
        // stored identity_hash rather than adding another. On later opens Room compares the stored
        // value with the delegate's hash to decide whether the schema is unchanged.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e710c83b47d98e00ee1150b2dffe80a0')")
      }

      // Removes the four entity tables so Room can rebuild them with createAllTables when it is
      // allowed to discard data instead of migrating. IF EXISTS lets it run on a file where some
      // tables were never created.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `race_nights`")
        connection.execSQL("DROP TABLE IF EXISTS `runs`")
        connection.execSQL("DROP TABLE IF EXISTS `cars`")
        connection.execSQL("DROP TABLE IF EXISTS `setup_sheets`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs after creation or migration and after validation has passed, on the connection Room
      // hands back. Both steps here are needed before the DAO starts issuing queries.
      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite leaves foreign key enforcement off by default and the setting applies per
        // connection. Without this line, the ON DELETE CASCADE on runs.nightId would not fire, and
        // a run could keep a nightId whose night no longer exists.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up Room's change tracking on this connection for the tables listed in
        // createInvalidationTracker. Observable queries from the DAO are re-run when a write
        // touches one of those tables.
        internalInitInvalidationTracker(connection)
      }

      // Before any migration runs, Room's helper removes the triggers it uses to keep FTS tables
      // in sync, so a migration can alter tables without those triggers getting in the way.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the connection,
      // and returns a failed result with an Expected/Found message at the first mismatch. The
      // order is race_nights, runs, cars, setup_sheets, so a later table is checked only if every
      // earlier one matched. Room rejects the open when the result is false.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Keyed by column name, so column order in the file does not matter to the comparison;
        // only the set of names and each column's properties do.
        val _columnsRaceNights: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition = 1 marks id as the first and only primary key column; every other
        // column uses 0, meaning it is not part of the key. The same pattern repeats for id in all
        // four tables.
        _columnsRaceNights.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("dateEpochDay", TableInfo.Column(
            name = "dateEpochDay",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("trackName", TableInfo.Column(
            name = "trackName",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("carName", TableInfo.Column(
            name = "carName",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("raceClass", TableInfo.Column(
            name = "raceClass",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("discipline", TableInfo.Column(
            name = "discipline",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // notNull = false matches airTempF having no NOT NULL in the CREATE statement. A live
        // column declared NOT NULL here would make the race_nights comparison fail even though the
        // stored data would fit.
        _columnsRaceNights.put("airTempF", TableInfo.Column(
            name = "airTempF",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("notes", TableInfo.Column(
            name = "notes",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("createdAt", TableInfo.Column(
            name = "createdAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // crossPercent through blockRr are all nullable and have the same names and types as the
        // matching columns in setup_sheets. A change to one table's copy does not carry over to
        // the other, so both validation maps need editing.
        _columnsRaceNights.put("crossPercent", TableInfo.Column(
            name = "crossPercent",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("springLf", TableInfo.Column(
            name = "springLf",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("springRf", TableInfo.Column(
            name = "springRf",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("springLr", TableInfo.Column(
            name = "springLr",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("springRr", TableInfo.Column(
            name = "springRr",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("camberLf", TableInfo.Column(
            name = "camberLf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("camberRf", TableInfo.Column(
            name = "camberRf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("casterLf", TableInfo.Column(
            name = "casterLf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("casterRf", TableInfo.Column(
            name = "casterRf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("swayBarHole", TableInfo.Column(
            name = "swayBarHole",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("blockLr", TableInfo.Column(
            name = "blockLr",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("blockRr", TableInfo.Column(
            name = "blockRr",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // Default values are compared as SQL literal text, so the empty-string default is written
        // with its quotes as "''". A bare empty string here would describe a different default
        // from the one the CREATE statement declares.
        _columnsRaceNights.put("syncId", TableInfo.Column(
            name = "syncId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "''",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("updatedAt", TableInfo.Column(
            name = "updatedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRaceNights.put("deleted", TableInfo.Column(
            name = "deleted",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // Declares pending with default "1", unlike deleted and updatedAt, which default to "0".
        // So a row inserted without naming pending starts at 1 in each of the four tables.
        _columnsRaceNights.put("pending", TableInfo.Column(
            name = "pending",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "1",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // carId defaults to "0", so rows inserted without a carId get 0. No foreign key links it
        // to cars, so nothing checks that 0 or any other value matches a car's id.
        _columnsRaceNights.put("carId", TableInfo.Column(
            name = "carId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // race_nights declares no foreign keys and no indices, so both sets are empty. A live
        // table carrying an extra index or foreign key would therefore not match.
        val _foreignKeysRaceNights: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRaceNights: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRaceNights: TableInfo = TableInfo("race_nights", _columnsRaceNights,
            _foreignKeysRaceNights, _indicesRaceNights)
        // read() asks the open connection for the table's real columns, foreign keys and indices,
        // using the table name only. A missing table comes back with no columns and so fails the
        // comparison below.
        val _existingRaceNights: TableInfo = read(connection, "race_nights")
        // TableInfo equality covers the table name, the column map, foreign keys and indices. One
        // differing column type, nullability, key position or default is enough to take the
        // failure branch.
        if (!_infoRaceNights.equals(_existingRaceNights)) {
          // trimMargin drops the blank first line and everything up to each "|", while the
          // trailing "|" line becomes empty. The message therefore reads
          // "race_nights(com.ralvelix.pitlog.data.RaceNight).", then " Expected:", then the
          // expected TableInfo, then " Found:", then the live TableInfo, each on its own line.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |race_nights(com.ralvelix.pitlog.data.RaceNight).
              | Expected:
              |""".trimMargin() + _infoRaceNights + """
              |
              | Found:
              |""".trimMargin() + _existingRaceNights)
        }
        // runs has the most columns of the four tables and the only foreign key and index, so its
        // expected TableInfo is built from all three sets, not just columns.
        val _columnsRuns: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRuns.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // nightId is NOT NULL, so every run must name a night. With foreign keys on, SQLite also
        // refuses an insert whose nightId has no race_nights row with that id.
        _columnsRuns.put("nightId", TableInfo.Column(
            name = "nightId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("session", TableInfo.Column(
            name = "session",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("tireSet", TableInfo.Column(
            name = "tireSet",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("laps", TableInfo.Column(
            name = "laps",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("finish", TableInfo.Column(
            name = "finish",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("staggerInches", TableInfo.Column(
            name = "staggerInches",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // The cold, hot and stagger values are nullable REAL, while the inside/middle/outside
        // values further down are nullable INTEGER. Storing a fractional value in an INTEGER
        // column changes how SQLite applies type affinity, so the declared types matter when
        // editing the entity.
        _columnsRuns.put("coldLf", TableInfo.Column(
            name = "coldLf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("coldRf", TableInfo.Column(
            name = "coldRf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("coldLr", TableInfo.Column(
            name = "coldLr",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("coldRr", TableInfo.Column(
            name = "coldRr",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("hotLf", TableInfo.Column(
            name = "hotLf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("hotRf", TableInfo.Column(
            name = "hotRf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("hotLr", TableInfo.Column(
            name = "hotLr",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("hotRr", TableInfo.Column(
            name = "hotRr",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("lfInside", TableInfo.Column(
            name = "lfInside",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("lfMiddle", TableInfo.Column(
            name = "lfMiddle",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("lfOutside", TableInfo.Column(
            name = "lfOutside",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("rfInside", TableInfo.Column(
            name = "rfInside",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("rfMiddle", TableInfo.Column(
            name = "rfMiddle",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("rfOutside", TableInfo.Column(
            name = "rfOutside",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("lrInside", TableInfo.Column(
            name = "lrInside",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("lrMiddle", TableInfo.Column(
            name = "lrMiddle",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("lrOutside", TableInfo.Column(
            name = "lrOutside",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("rrInside", TableInfo.Column(
            name = "rrInside",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("rrMiddle", TableInfo.Column(
            name = "rrMiddle",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("rrOutside", TableInfo.Column(
            name = "rrOutside",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("handling", TableInfo.Column(
            name = "handling",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("handlingWhere", TableInfo.Column(
            name = "handlingWhere",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("notes", TableInfo.Column(
            name = "notes",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("recordedAt", TableInfo.Column(
            name = "recordedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("syncId", TableInfo.Column(
            name = "syncId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "''",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // nightSyncId is text with default '', separate from the integer nightId. The schema links
        // a run to its night only through nightId; nothing here checks that nightSyncId agrees
        // with it.
        _columnsRuns.put("nightSyncId", TableInfo.Column(
            name = "nightSyncId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "''",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("updatedAt", TableInfo.Column(
            name = "updatedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("deleted", TableInfo.Column(
            name = "deleted",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRuns.put("pending", TableInfo.Column(
            name = "pending",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "1",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysRuns: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Must describe the same constraint as the CREATE statement: nightId references
        // race_nights.id, with CASCADE on delete and NO ACTION on update. A live table whose
        // constraint differs in any of these fails validation.
        _foreignKeysRuns.add(TableInfo.ForeignKey(
            referenceTable = "race_nights",
            onDelete = "CASCADE",
            onUpdate = "NO ACTION",
            columnNames = listOf("nightId"),
            referenceColumnNames = listOf("id")
        ))
        val _indicesRuns: MutableSet<TableInfo.Index> = mutableSetOf()
        // The false argument means not unique, so many runs may share a nightId. The name, column
        // list and ASC order must match what the CREATE INDEX statement produced.
        _indicesRuns.add(TableInfo.Index("index_runs_nightId", false, listOf("nightId"),
            listOf("ASC")))
        val _infoRuns: TableInfo = TableInfo("runs", _columnsRuns, _foreignKeysRuns, _indicesRuns)
        val _existingRuns: TableInfo = read(connection, "runs")
        // A mismatch reports the RunLog class in its message header. It stops the check before
        // cars and setup_sheets are examined.
        if (!_infoRuns.equals(_existingRuns)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |runs(com.ralvelix.pitlog.data.RunLog).
              | Expected:
              |""".trimMargin() + _infoRuns + """
              |
              | Found:
              |""".trimMargin() + _existingRuns)
        }
        // cars is checked with nine columns, with no foreign keys and no indices. It is the only
        // table among the four without a syncId column.
        val _columnsCars: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCars.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsCars.put("carName", TableInfo.Column(
            name = "carName",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsCars.put("raceClass", TableInfo.Column(
            name = "raceClass",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsCars.put("discipline", TableInfo.Column(
            name = "discipline",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // token is NOT NULL with default "''", written as literal text like the syncId defaults
        // elsewhere. Rows inserted without a token get an empty string, not NULL.
        _columnsCars.put("token", TableInfo.Column(
            name = "token",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "''",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsCars.put("updatedAt", TableInfo.Column(
            name = "updatedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // syncRev is an INTEGER defaulting to "0" and appears only in cars. It must keep this
        // exact default text for the comparison to pass.
        _columnsCars.put("syncRev", TableInfo.Column(
            name = "syncRev",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsCars.put("deleted", TableInfo.Column(
            name = "deleted",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsCars.put("pending", TableInfo.Column(
            name = "pending",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "1",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysCars: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCars: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCars: TableInfo = TableInfo("cars", _columnsCars, _foreignKeysCars, _indicesCars)
        val _existingCars: TableInfo = read(connection, "cars")
        if (!_infoCars.equals(_existingCars)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |cars(com.ralvelix.pitlog.data.Car).
              | Expected:
              |""".trimMargin() + _infoCars + """
              |
              | Found:
              |""".trimMargin() + _existingCars)
        }
        // setup_sheets has 28 columns, no foreign keys and no indices. It is the last table
        // checked, so reaching its comparison means the other three already matched.
        val _columnsSetupSheets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSetupSheets.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("recordedAt", TableInfo.Column(
            name = "recordedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("note", TableInfo.Column(
            name = "note",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("crossPercent", TableInfo.Column(
            name = "crossPercent",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("springLf", TableInfo.Column(
            name = "springLf",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("springRf", TableInfo.Column(
            name = "springRf",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("springLr", TableInfo.Column(
            name = "springLr",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("springRr", TableInfo.Column(
            name = "springRr",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("camberLf", TableInfo.Column(
            name = "camberLf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("camberRf", TableInfo.Column(
            name = "camberRf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("casterLf", TableInfo.Column(
            name = "casterLf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("casterRf", TableInfo.Column(
            name = "casterRf",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("swayBarHole", TableInfo.Column(
            name = "swayBarHole",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("blockLr", TableInfo.Column(
            name = "blockLr",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("blockRr", TableInfo.Column(
            name = "blockRr",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // From toeFront through brakeFront are the columns that setup_sheets has and race_nights
        // does not. All are nullable, and the weight columns are INTEGER while the rest are REAL.
        _columnsSetupSheets.put("toeFront", TableInfo.Column(
            name = "toeFront",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("toeRear", TableInfo.Column(
            name = "toeRear",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("weightLf", TableInfo.Column(
            name = "weightLf",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("weightRf", TableInfo.Column(
            name = "weightRf",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("weightLr", TableInfo.Column(
            name = "weightLr",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("weightRr", TableInfo.Column(
            name = "weightRr",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("rideHeight", TableInfo.Column(
            name = "rideHeight",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("pinion", TableInfo.Column(
            name = "pinion",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("brakeFront", TableInfo.Column(
            name = "brakeFront",
            type = "REAL",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("syncId", TableInfo.Column(
            name = "syncId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "''",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("updatedAt", TableInfo.Column(
            name = "updatedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("deleted", TableInfo.Column(
            name = "deleted",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("pending", TableInfo.Column(
            name = "pending",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "1",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSetupSheets.put("carId", TableInfo.Column(
            name = "carId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "0",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysSetupSheets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSetupSheets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSetupSheets: TableInfo = TableInfo("setup_sheets", _columnsSetupSheets,
            _foreignKeysSetupSheets, _indicesSetupSheets)
        val _existingSetupSheets: TableInfo = read(connection, "setup_sheets")
        // A mismatch names SetupSheet in the message header and returns before the success result
        // below.
        if (!_infoSetupSheets.equals(_existingSetupSheets)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |setup_sheets(com.ralvelix.pitlog.data.SetupSheet).
              | Expected:
              |""".trimMargin() + _infoSetupSheets + """
              |
              | Found:
              |""".trimMargin() + _existingSetupSheets)
        }
        // Reached only when all four live tables match their expected TableInfo. There is no
        // message, and Room goes on to onOpen.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Tells Room which tables to watch for changes. The empty maps mean no FTS shadow tables and no
   * views need to be mapped onto base tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The names must match the real table names exactly, since tracking is by name. A table left
    // out here would not notify observers when it is written.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "race_nights", "runs", "cars",
        "setup_sheets")
  }

  /**
   * Deletes rows from the four tables through Room's clear routine and leaves the schema in place.
   * The true flag marks that the schema declares foreign keys (runs references race_nights), so
   * Room handles constraint checks while deleting.
   */
  public override fun clearAllTables() {
    super.performClear(true, "race_nights", "runs", "cars", "setup_sheets")
  }

  /**
   * Maps the DAO interface to the converter classes that RaceDao_Impl reports needing, so Room can
   * check at build time that each one was supplied. The map has one entry because RaceDao is the
   * only DAO here.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(RaceDao::class, RaceDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: this database declares no AutoMigrationSpec classes for Room to
   * instantiate.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Contributes no automatic migrations. The argument map is not read, so any specs passed in have
   * no effect here.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the same RaceDao_Impl, built on the first call by the lazy field above.
   */
  public override fun raceDao(): RaceDao = _raceDao.value
}
