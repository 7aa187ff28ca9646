/*
 * Supplies the concrete Room database: it creates, drops and checks the four tables, and lazily
 * builds one DAO implementation per table. Room calls createOpenHelper when the database is built.
 * The returned helper runs createAllTables when the file is first created, onValidateSchema after
 * creation or migration, and onOpen each time a connection opens. onOpen installs the invalidation
 * tracker that the DAO Flows rely on. The table lists in createAllTables, onValidateSchema,
 * createInvalidationTracker, clearAllTables and dropAllTables must stay in step, and IDENTITY_HASH
 * ties the stored schema to this code.
 */
package com.lanlevio.language.translator.free.speak.translate.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanlevio.language.translator.free.speak.translate.database.api.dao.CountiesDao;
import com.lanlevio.language.translator.free.speak.translate.database.api.dao.CountiesDao_Impl;
import com.lanlevio.language.translator.free.speak.translate.database.api.dao.LastApiUpdateDao;
import com.lanlevio.language.translator.free.speak.translate.database.api.dao.LastApiUpdateDao_Impl;
import com.lanlevio.language.translator.free.speak.translate.database.api.dao.RadioStationsDao;
import com.lanlevio.language.translator.free.speak.translate.database.api.dao.RadioStationsDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room's processor gives (no processor runs in this build).
 * Room.databaseBuilder finds this class by name. The tables here must match the entities and the
 * column names the DAO _Impls read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Stored in room_master_table on create and checked on every open; change it with the schema.
   */
  private static final String IDENTITY_HASH = "7c3b0f1e9a4d6b2c8e5f0a1d3c7b9e24";

  // Each DAO field stays null until its accessor first runs; volatile lets the unlocked null check
  // see a DAO built by another thread.
  private volatile PremDao _premDao;

  private volatile CountiesDao _countiesDao;

  private volatile LastApiUpdateDao _lastApiUpdateDao;

  private volatile RadioStationsDao _radioStationsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The Delegate's version 1 must equal the @Database version; the two IDENTITY_HASH arguments
    // are the expected hash and the legacy hash that RoomOpenHelper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must match the entity fields, since
        // onValidateSchema checks the same shape; prem has no AUTOINCREMENT, so its id is whatever
        // the inserted Prem carries.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prem` (`id` INTEGER NOT NULL, `prIdNeeded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT ids are never reused, even after deleteAllCountries empties the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryName` TEXT NOT NULL, `stationCount` INTEGER NOT NULL, `code` TEXT NOT NULL)");
        // request_type holds the RequestType ordinal and genres holds the JSON text from
        // GenresConverter; the nullable TEXT columns accept null even though the Java fields
        // default to empty strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `radio_station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request_type` INTEGER NOT NULL, `radioId` TEXT, `radioName` TEXT, `radioImage` TEXT, `radioUrl` TEXT, `radioCategory` TEXT, `isFavorite` INTEGER NOT NULL, `audioDuration` TEXT, `dataSave` TEXT, `genres` TEXT, `viewType` INTEGER NOT NULL)");
        // request_type is the primary key here, so the table holds at most one row per
        // RequestType.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_api_update` (`request_type` INTEGER NOT NULL, `lastUpdateByCountry` TEXT, `lastUpdateByCountryAlarm` TEXT, `lastUpdateDay` INTEGER NOT NULL, PRIMARY KEY(`request_type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row is rewritten with the current hash on create; a later open whose stored
        // hash differs from IDENTITY_HASH fails instead of reading a mismatched schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the four entity tables; the master table stays and is rewritten when
        // createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `prem`");
        db.execSQL("DROP TABLE IF EXISTS `countries`");
        db.execSQL("DROP TABLE IF EXISTS `radio_station`");
        db.execSQL("DROP TABLE IF EXISTS `last_api_update`");
        // The callbacks list may be null, so each of these loops checks it before iterating.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set first, so the tracker installed next and the callbacks after it run against this
        // open connection.
        mDatabase = db;
        // Installs the triggers that let Flows from the DAOs re-run after a write.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before migrations; no FTS tables are declared here, so there are no FTS sync
        // triggers of this schema to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each TableInfo.Column gives name, SQL type, NOT NULL and primary-key position; for prem,
        // id is at position 1 and prIdNeeded at 0, which means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPrem = new HashMap<String, TableInfo.Column>(2);
        _columnsPrem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrem.put("prIdNeeded", new TableInfo.Column("prIdNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPrem = new TableInfo("prem", _columnsPrem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read reads the live table's columns, keys and indices so equals can compare
        // them with the expected shape; a missing table reads as empty and also fails the check.
        final TableInfo _existingPrem = TableInfo.read(db, "prem");
        if (!_infoPrem.equals(_existingPrem)) {
          // A false result carries this Expected/Found text, and Room fails the open with it
          // rather than use a table whose columns differ.
          return new RoomOpenHelper.ValidationResult(false, "prem(com.lanlevio.language.translator.free.speak.translate.database.Prem).\n"
                  + " Expected:\n" + _infoPrem + "\n"
                  + " Found:\n" + _existingPrem);
        }
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(4);
        _columnsCountries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("stationCount", new TableInfo.Column("stationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCountries = TableInfo.read(db, "countries");
        if (!_infoCountries.equals(_existingCountries)) {
          return new RoomOpenHelper.ValidationResult(false, "countries(com.lanlevio.language.translator.free.speak.translate.database.api.entity.CountryDB).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        // Twelve columns, one per stored RadioStation field: id and the other three INTEGER
        // columns are NOT NULL, and the eight TEXT columns are not.
        final HashMap<String, TableInfo.Column> _columnsRadioStation = new HashMap<String, TableInfo.Column>(12);
        _columnsRadioStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("request_type", new TableInfo.Column("request_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("radioId", new TableInfo.Column("radioId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("radioName", new TableInfo.Column("radioName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("radioImage", new TableInfo.Column("radioImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("radioUrl", new TableInfo.Column("radioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("radioCategory", new TableInfo.Column("radioCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("audioDuration", new TableInfo.Column("audioDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("dataSave", new TableInfo.Column("dataSave", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("genres", new TableInfo.Column("genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioStation.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoRadioStation = new TableInfo("radio_station", _columnsRadioStation, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRadioStation = TableInfo.read(db, "radio_station");
        if (!_infoRadioStation.equals(_existingRadioStation)) {
          return new RoomOpenHelper.ValidationResult(false, "radio_station(com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation).\n"
                  + " Expected:\n" + _infoRadioStation + "\n"
                  + " Found:\n" + _existingRadioStation);
        }
        final HashMap<String, TableInfo.Column> _columnsLastApiUpdate = new HashMap<String, TableInfo.Column>(4);
        // request_type is primary-key position 1 here, matching the PRIMARY KEY clause in
        // createAllTables.
        _columnsLastApiUpdate.put("request_type", new TableInfo.Column("request_type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastApiUpdate.put("lastUpdateByCountry", new TableInfo.Column("lastUpdateByCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastApiUpdate.put("lastUpdateByCountryAlarm", new TableInfo.Column("lastUpdateByCountryAlarm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastApiUpdate.put("lastUpdateDay", new TableInfo.Column("lastUpdateDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLastApiUpdate = new TableInfo("last_api_update", _columnsLastApiUpdate, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLastApiUpdate = TableInfo.read(db, "last_api_update");
        if (!_infoLastApiUpdate.equals(_existingLastApiUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "last_api_update(com.lanlevio.language.translator.free.speak.translate.database.api.entity.LastApiUpdate).\n"
                  + " Expected:\n" + _infoLastApiUpdate + "\n"
                  + " Found:\n" + _existingLastApiUpdate);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper opens the file named by config.name, the DATABASE_NAME given to the builder, with
    // the RoomOpenHelper as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these four tables by name; a table left out here would never re-run the
    // Flows that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "prem","countries","radio_station","last_api_update");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or, on failure, none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `prem`");
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `radio_station`");
      _db.execSQL("DELETE FROM `last_api_update`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends and forces a full WAL checkpoint, so the deletions reach
      // the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAOs create their own converter instances, so none has to be supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Prem has only integer columns, so PremDao needs no converters and gets an empty list.
    _typeConvertersMap.put(PremDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CountiesDao.class, CountiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastApiUpdateDao.class, LastApiUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RadioStationsDao.class, RadioStationsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both this set and the list below stay empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PremDao premDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_premDao != null) {
      return _premDao;
    } else {
      synchronized(this) {
        if(_premDao == null) {
          _premDao = new PremDao_Impl(this);
        }
        return _premDao;
      }
    }
  }

  @Override
  public CountiesDao countiesDao() {
    // Same pattern as premDao; each DAO instance is then kept for the database's lifetime.
    if (_countiesDao != null) {
      return _countiesDao;
    } else {
      synchronized(this) {
        if(_countiesDao == null) {
          _countiesDao = new CountiesDao_Impl(this);
        }
        return _countiesDao;
      }
    }
  }

  @Override
  public LastApiUpdateDao lastApiUpdateDao() {
    if (_lastApiUpdateDao != null) {
      return _lastApiUpdateDao;
    } else {
      synchronized(this) {
        if(_lastApiUpdateDao == null) {
          _lastApiUpdateDao = new LastApiUpdateDao_Impl(this);
        }
        return _lastApiUpdateDao;
      }
    }
  }

  @Override
  public RadioStationsDao radioStationsDao() {
    if (_radioStationsDao != null) {
      return _radioStationsDao;
    } else {
      synchronized(this) {
        if(_radioStationsDao == null) {
          _radioStationsDao = new RadioStationsDao_Impl(this);
        }
        return _radioStationsDao;
      }
    }
  }
}
