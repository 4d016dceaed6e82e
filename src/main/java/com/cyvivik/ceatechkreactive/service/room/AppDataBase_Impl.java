/*
 * Defines the SQLite schema behind AppDataBase, five tables for clients, programmes, visits,
 * universes and demonstrators, and hands out the DAO implementations that work on them.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the tables in a fresh file, and
 * after a migration compares each table's real shape against the expected one.
 * createInvalidationTracker registers the same five tables so changes to them can be observed, and
 * clearAllTables empties them in one transaction. Each DAO accessor builds its DAO lazily, once
 * per database instance, and passes it this object. Table names and columns must stay consistent
 * across createAllTables, dropAllTables, validateMigration, createInvalidationTracker and
 * clearAllTables.
 */
package com.cyvivik.ceatechkreactive.service.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyvivik.ceatechkreactive.service.room.dao.ClientDao;
import com.cyvivik.ceatechkreactive.service.room.dao.ClientDao_Impl;
import com.cyvivik.ceatechkreactive.service.room.dao.DemonstratorDao;
import com.cyvivik.ceatechkreactive.service.room.dao.DemonstratorDao_Impl;
import com.cyvivik.ceatechkreactive.service.room.dao.ProgrammeDao;
import com.cyvivik.ceatechkreactive.service.room.dao.ProgrammeDao_Impl;
import com.cyvivik.ceatechkreactive.service.room.dao.UniverseDao;
import com.cyvivik.ceatechkreactive.service.room.dao.UniverseDao_Impl;
import com.cyvivik.ceatechkreactive.service.room.dao.VisitDao;
import com.cyvivik.ceatechkreactive.service.room.dao.VisitDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements the abstract DAO getters and Room hooks of AppDataBase; its own state is only the
 * five lazily filled DAO fields, while the connection and callback list belong to the superclass.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field starts null and is set at most once by its accessor while holding the lock on
  // this; volatile lets the unlocked null check see a fully built DAO written by another thread.
  private volatile ClientDao _clientDao;

  private volatile ProgrammeDao _programmeDao;

  private volatile VisitDao _visitDao;

  private volatile UniverseDao _universeDao;

  private volatile DemonstratorDao _demonstratorDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version; RoomOpenHelper compares the hash stored
    // in room_master_table with the first string after this delegate, also accepting the second,
    // and reports a mismatch instead of opening a file whose schema changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never reuses an id even after
        // rows are deleted; the TEXT id columns such as idClient carry no uniqueness constraint,
        // so duplicates are accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClientEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idClient` TEXT NOT NULL, `civilite` TEXT NOT NULL, `last_name` TEXT NOT NULL, `first_name` TEXT NOT NULL, `email` TEXT NOT NULL, `language` TEXT NOT NULL, `language_id` TEXT NOT NULL, `bizdev_last_name` TEXT NOT NULL, `bizdev_first_name` TEXT NOT NULL, `bizdev_email` TEXT NOT NULL, `date_inscription` TEXT NOT NULL, `society` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgrammeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idProgramme` TEXT NOT NULL, `type` INTEGER NOT NULL, `time` TEXT NOT NULL, `name` TEXT NOT NULL, `detailName` TEXT, `detailImg` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VisitEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idVisit` TEXT NOT NULL, `date` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_description` TEXT NOT NULL, `showroom_adresse_1` TEXT NOT NULL, `showroom_adresse_2` TEXT NOT NULL, `showroom_id` TEXT NOT NULL, `showroom_cp` TEXT NOT NULL, `showroom_ville` TEXT NOT NULL, `country` TEXT NOT NULL, `showroom_maps` TEXT NOT NULL, `showroom_name` TEXT NOT NULL, `showroom_title` TEXT NOT NULL, `showroom_desc` TEXT NOT NULL, `showroom_access` TEXT NOT NULL, `showroom_latitude` REAL NOT NULL, `showroom_longitude` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UniverseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idUniverse` TEXT NOT NULL, `name` TEXT NOT NULL, `img` TEXT NOT NULL, `demonstratorsId` TEXT, `demonstratorsName` TEXT, `demonstratorsImg` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DemonstratorEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idDemonstrator` TEXT NOT NULL, `idUniverse` TEXT NOT NULL, `name` TEXT NOT NULL, `img` TEXT NOT NULL, `description` TEXT NOT NULL, `mediasImg` TEXT, `mediasName` TEXT, `mediasUrl` TEXT)");
        // room_master_table keeps a single row: the fixed key with INSERT OR REPLACE overwrites
        // that row on each run instead of adding rows, and the hash written here must equal the
        // one handed to RoomOpenHelper below or the next open fails its identity check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b67e74be3ae278b98d3e84141fade5ad')");
      }

      // Drops only the five entity tables, leaving room_master_table; on a destructive migration
      // RoomOpenHelper runs this and then createAllTables, whose INSERT OR REPLACE refreshes the
      // hash row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ClientEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgrammeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VisitEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UniverseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DemonstratorEntity`");
      }

      // Runs only for a newly created file, after createAllTables has built the tables; forwards
      // to each callback registered on the builder in list order, and a null list means none were
      // added.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open: stores the connection and starts the invalidation tracker on it before
      // forwarding to registered callbacks, so those callbacks run with both already in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Called before migrations run; drops any FTS content-sync triggers present in the file so
        // the migration's table changes are not tied to them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after migrations: for each table it builds the expected TableInfo and compares it
      // with TableInfo.read of the live file, and the first mismatch throws IllegalStateException
      // with both descriptions, stopping the open rather than running queries against a wrong
      // table shape.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 13 equals the column count. Column arguments are name, type, not-null flag and
        // primary key position, 1 for id and 0 for the rest; id is false because its CREATE
        // statement has no NOT NULL. Any edit to the CREATE TABLE string must be mirrored here,
        // e.g. dropping NOT NULL from email means changing its true to false.
        final HashMap<String, TableInfo.Column> _columnsClientEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsClientEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsClientEntity.put("idClient", new TableInfo.Column("idClient", "TEXT", true, 0));
        _columnsClientEntity.put("civilite", new TableInfo.Column("civilite", "TEXT", true, 0));
        _columnsClientEntity.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0));
        _columnsClientEntity.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0));
        _columnsClientEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0));
        _columnsClientEntity.put("language", new TableInfo.Column("language", "TEXT", true, 0));
        _columnsClientEntity.put("language_id", new TableInfo.Column("language_id", "TEXT", true, 0));
        _columnsClientEntity.put("bizdev_last_name", new TableInfo.Column("bizdev_last_name", "TEXT", true, 0));
        _columnsClientEntity.put("bizdev_first_name", new TableInfo.Column("bizdev_first_name", "TEXT", true, 0));
        _columnsClientEntity.put("bizdev_email", new TableInfo.Column("bizdev_email", "TEXT", true, 0));
        _columnsClientEntity.put("date_inscription", new TableInfo.Column("date_inscription", "TEXT", true, 0));
        _columnsClientEntity.put("society", new TableInfo.Column("society", "TEXT", true, 0));
        // Empty foreign key and index sets mean the live table must have none either; an index
        // added by a migration but not listed here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientEntity = new TableInfo("ClientEntity", _columnsClientEntity, _foreignKeysClientEntity, _indicesClientEntity);
        final TableInfo _existingClientEntity = TableInfo.read(_db, "ClientEntity");
        if (!_infoClientEntity.equals(_existingClientEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ClientEntity(com.cyvivik.ceatechkreactive.service.room.entity.ClientEntity).\n"
                  + " Expected:\n" + _infoClientEntity + "\n"
                  + " Found:\n" + _existingClientEntity);
        }
        // Same check for the seven ProgrammeEntity columns; detailName and detailImg carry false
        // because their CREATE definitions allow NULL, while type is the only INTEGER column
        // besides id.
        final HashMap<String, TableInfo.Column> _columnsProgrammeEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsProgrammeEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsProgrammeEntity.put("idProgramme", new TableInfo.Column("idProgramme", "TEXT", true, 0));
        _columnsProgrammeEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsProgrammeEntity.put("time", new TableInfo.Column("time", "TEXT", true, 0));
        _columnsProgrammeEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsProgrammeEntity.put("detailName", new TableInfo.Column("detailName", "TEXT", false, 0));
        _columnsProgrammeEntity.put("detailImg", new TableInfo.Column("detailImg", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgrammeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgrammeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgrammeEntity = new TableInfo("ProgrammeEntity", _columnsProgrammeEntity, _foreignKeysProgrammeEntity, _indicesProgrammeEntity);
        final TableInfo _existingProgrammeEntity = TableInfo.read(_db, "ProgrammeEntity");
        if (!_infoProgrammeEntity.equals(_existingProgrammeEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ProgrammeEntity(com.cyvivik.ceatechkreactive.service.room.entity.ProgrammeEntity).\n"
                  + " Expected:\n" + _infoProgrammeEntity + "\n"
                  + " Found:\n" + _existingProgrammeEntity);
        }
        // The nineteen VisitEntity columns are all NOT NULL except id, and showroom_latitude and
        // showroom_longitude must stay REAL to match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVisitEntity = new HashMap<String, TableInfo.Column>(19);
        _columnsVisitEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsVisitEntity.put("idVisit", new TableInfo.Column("idVisit", "TEXT", true, 0));
        _columnsVisitEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0));
        _columnsVisitEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0));
        _columnsVisitEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsVisitEntity.put("name_description", new TableInfo.Column("name_description", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_adresse_1", new TableInfo.Column("showroom_adresse_1", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_adresse_2", new TableInfo.Column("showroom_adresse_2", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_id", new TableInfo.Column("showroom_id", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_cp", new TableInfo.Column("showroom_cp", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_ville", new TableInfo.Column("showroom_ville", "TEXT", true, 0));
        _columnsVisitEntity.put("country", new TableInfo.Column("country", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_maps", new TableInfo.Column("showroom_maps", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_name", new TableInfo.Column("showroom_name", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_title", new TableInfo.Column("showroom_title", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_desc", new TableInfo.Column("showroom_desc", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_access", new TableInfo.Column("showroom_access", "TEXT", true, 0));
        _columnsVisitEntity.put("showroom_latitude", new TableInfo.Column("showroom_latitude", "REAL", true, 0));
        _columnsVisitEntity.put("showroom_longitude", new TableInfo.Column("showroom_longitude", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitEntity = new TableInfo("VisitEntity", _columnsVisitEntity, _foreignKeysVisitEntity, _indicesVisitEntity);
        final TableInfo _existingVisitEntity = TableInfo.read(_db, "VisitEntity");
        if (!_infoVisitEntity.equals(_existingVisitEntity)) {
          throw new IllegalStateException("Migration didn't properly handle VisitEntity(com.cyvivik.ceatechkreactive.service.room.entity.VisitEntity).\n"
                  + " Expected:\n" + _infoVisitEntity + "\n"
                  + " Found:\n" + _existingVisitEntity);
        }
        // The three demonstrators columns of UniverseEntity are nullable, so they carry false
        // while idUniverse, name and img carry true.
        final HashMap<String, TableInfo.Column> _columnsUniverseEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsUniverseEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsUniverseEntity.put("idUniverse", new TableInfo.Column("idUniverse", "TEXT", true, 0));
        _columnsUniverseEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsUniverseEntity.put("img", new TableInfo.Column("img", "TEXT", true, 0));
        _columnsUniverseEntity.put("demonstratorsId", new TableInfo.Column("demonstratorsId", "TEXT", false, 0));
        _columnsUniverseEntity.put("demonstratorsName", new TableInfo.Column("demonstratorsName", "TEXT", false, 0));
        _columnsUniverseEntity.put("demonstratorsImg", new TableInfo.Column("demonstratorsImg", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUniverseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUniverseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUniverseEntity = new TableInfo("UniverseEntity", _columnsUniverseEntity, _foreignKeysUniverseEntity, _indicesUniverseEntity);
        final TableInfo _existingUniverseEntity = TableInfo.read(_db, "UniverseEntity");
        if (!_infoUniverseEntity.equals(_existingUniverseEntity)) {
          throw new IllegalStateException("Migration didn't properly handle UniverseEntity(com.cyvivik.ceatechkreactive.service.room.entity.UniverseEntity).\n"
                  + " Expected:\n" + _infoUniverseEntity + "\n"
                  + " Found:\n" + _existingUniverseEntity);
        }
        // DemonstratorEntity has nine columns; the three medias columns are nullable, and
        // idUniverse is plain TEXT with no foreign key, matching the empty set below.
        final HashMap<String, TableInfo.Column> _columnsDemonstratorEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsDemonstratorEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDemonstratorEntity.put("idDemonstrator", new TableInfo.Column("idDemonstrator", "TEXT", true, 0));
        _columnsDemonstratorEntity.put("idUniverse", new TableInfo.Column("idUniverse", "TEXT", true, 0));
        _columnsDemonstratorEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsDemonstratorEntity.put("img", new TableInfo.Column("img", "TEXT", true, 0));
        _columnsDemonstratorEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsDemonstratorEntity.put("mediasImg", new TableInfo.Column("mediasImg", "TEXT", false, 0));
        _columnsDemonstratorEntity.put("mediasName", new TableInfo.Column("mediasName", "TEXT", false, 0));
        _columnsDemonstratorEntity.put("mediasUrl", new TableInfo.Column("mediasUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDemonstratorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDemonstratorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDemonstratorEntity = new TableInfo("DemonstratorEntity", _columnsDemonstratorEntity, _foreignKeysDemonstratorEntity, _indicesDemonstratorEntity);
        final TableInfo _existingDemonstratorEntity = TableInfo.read(_db, "DemonstratorEntity");
        if (!_infoDemonstratorEntity.equals(_existingDemonstratorEntity)) {
          throw new IllegalStateException("Migration didn't properly handle DemonstratorEntity(com.cyvivik.ceatechkreactive.service.room.entity.DemonstratorEntity).\n"
                  + " Expected:\n" + _infoDemonstratorEntity + "\n"
                  + " Found:\n" + _existingDemonstratorEntity);
        }
      }

      // Nothing more is done once validateMigration has passed.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b67e74be3ae278b98d3e84141fade5ad", "367137f62017e16cba1ecb1df85a9aa0");
    // The helper configuration takes the context and database name from the builder configuration
    // and attaches the RoomOpenHelper callback, so every create, upgrade and open goes through the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration decides which concrete SQLite helper backs the
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views map onto base tables, so observers
    // are notified purely by these five table names; a new entity table must be added to this list
    // or queries observing it will not refresh.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClientEntity","ProgrammeEntity","VisitEntity","UniverseEntity","DemonstratorEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless main-thread queries were allowed on the builder,
    // since the deletes, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction, so if one fails none take effect; the tables
      // declare no foreign keys, so their order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ClientEntity`");
      _db.execSQL("DELETE FROM `ProgrammeEntity`");
      _db.execSQL("DELETE FROM `VisitEntity`");
      _db.execSQL("DELETE FROM `UniverseEntity`");
      _db.execSQL("DELETE FROM `DemonstratorEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back, and the steps after it run even when a DELETE threw;
      // the full WAL checkpoint writes the log back into the main file, and its cursor is closed
      // at once because only the side effect is wanted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller already holds
      // an outer one; otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Fast path returns the cached DAO without locking; under the lock the null check repeats so two
  // threads racing on the first call construct only one ClientDao_Impl, which receives this
  // database.
  @Override
  public ClientDao clientDao() {
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  // Same once-only lazy creation as clientDao, guarded by the same lock on this, producing a
  // ProgrammeDao_Impl.
  @Override
  public ProgrammeDao programmesDao() {
    if (_programmeDao != null) {
      return _programmeDao;
    } else {
      synchronized(this) {
        if(_programmeDao == null) {
          _programmeDao = new ProgrammeDao_Impl(this);
        }
        return _programmeDao;
      }
    }
  }

  // Same double-checked creation, producing one VisitDao_Impl per database instance.
  @Override
  public VisitDao visitDao() {
    if (_visitDao != null) {
      return _visitDao;
    } else {
      synchronized(this) {
        if(_visitDao == null) {
          _visitDao = new VisitDao_Impl(this);
        }
        return _visitDao;
      }
    }
  }

  // Same double-checked creation, producing one UniverseDao_Impl per database instance.
  @Override
  public UniverseDao universeDao() {
    if (_universeDao != null) {
      return _universeDao;
    } else {
      synchronized(this) {
        if(_universeDao == null) {
          _universeDao = new UniverseDao_Impl(this);
        }
        return _universeDao;
      }
    }
  }

  // Same double-checked creation, producing one DemonstratorDao_Impl; every accessor locks on
  // this, so a first call to one briefly blocks first calls to the others.
  @Override
  public DemonstratorDao demonstratorDao() {
    if (_demonstratorDao != null) {
      return _demonstratorDao;
    } else {
      synchronized(this) {
        if(_demonstratorDao == null) {
          _demonstratorDao = new DemonstratorDao_Impl(this);
        }
        return _demonstratorDao;
      }
    }
  }
}
