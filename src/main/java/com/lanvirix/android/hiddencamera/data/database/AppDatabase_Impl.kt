/*
 * Room's concrete database for AppDatabase. The open delegate creates the tb_network table and the
 * identity row, and it checks the live table against the expected columns. It also starts
 * invalidation tracking when the database opens, which lets the flows in AbsDao_Impl emit again
 * after writes. The remaining overrides declare a single tracked table and no auto-migrations.
 */
package com.lanvirix.android.hiddencamera.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * The DAO is built on the first absDao call, and that same instance is returned on every later
   * call.
   */
  private val _absDao: Lazy<AbsDao_Impl> = lazy {
    AbsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1, plus two fixed hash strings; the first one is also stored in room_master_table
    // below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "13fa2dcedd9e63d204ffe96edccd3607", "3920a8beeb0d7b379e561bf5695f3361") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The column names, types and NOT NULL flags here must match onValidateSchema, or opening
        // the database fails validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_network` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ssid` TEXT NOT NULL, `ip_address` TEXT NOT NULL, `time` INTEGER NOT NULL, `devices` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps one identity row even if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13fa2dcedd9e63d204ffe96edccd3607')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tb_network`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this, createFlow queries would never see changes to tb_network.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Any FTS sync triggers are removed before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo and compares it with the one read from the live database.
      // For example, id is INTEGER, not null, primary key position 1, while every other column has
      // position 0. On a mismatch it returns a failed result whose message holds the expected and
      // found descriptions.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTbNetwork: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTbNetwork.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbNetwork.put("ssid", TableInfo.Column("ssid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbNetwork.put("ip_address", TableInfo.Column("ip_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbNetwork.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTbNetwork.put("devices", TableInfo.Column("devices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTbNetwork: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTbNetwork: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTbNetwork: TableInfo = TableInfo("tb_network", _columnsTbNetwork, _foreignKeysTbNetwork, _indicesTbNetwork)
        val _existingTbNetwork: TableInfo = read(connection, "tb_network")
        if (!_infoTbNetwork.equals(_existingTbNetwork)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tb_network(com.lanvirix.android.hiddencamera.data.models.Network).
              | Expected:
              |""".trimMargin() + _infoTbNetwork + """
              |
              | Found:
              |""".trimMargin() + _existingTbNetwork)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables exist, so tb_network is the only table tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_network")
  }

  public override fun clearAllTables() {
    // The false flag tells the clear that there are no foreign keys to handle.
    super.performClear(false, "tb_network")
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // The list is returned empty, so no automatic migrations apply.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // AbsDao_Impl is mapped to an empty list, so it requires no type converter instances.
    _typeConvertersMap.put(AbsDao_Impl::class, emptyList())
    return _typeConvertersMap
  }

  public override fun absDao(): AbsDao_Impl = _absDao.value
}
