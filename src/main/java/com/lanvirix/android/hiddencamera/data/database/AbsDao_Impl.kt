/*
 * Reads and writes rows of the tb_network table for Network objects. The insert adapter built in
 * init binds each field to a positional parameter and turns devices into text through the shared
 * NetworkConverters instance. The read path uses that same instance to turn the text back. Writes
 * run inside performSuspending as a non-read-only transaction. Reads come from createFlow, which
 * runs the query again whenever tb_network is invalidated.
 */
package com.lanvirix.android.hiddencamera.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.lanvirix.android.hiddencamera.data.models.Network
import kotlinx.coroutines.flow.Flow

public class AbsDao_Impl(
  __db: RoomDatabase,
) {
  private val __db: RoomDatabase

  private val __insertAdapterOfNetwork: EntityInsertAdapter<Network>

  private val __networkConverters: NetworkConverters = NetworkConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfNetwork = object : EntityInsertAdapter<Network>() {
      // The nullif(?, 0) in the SQL binds an id of 0 as NULL, so SQLite assigns the next
      // AUTOINCREMENT key; any other id is stored as given, and a duplicate key makes INSERT OR
      // ABORT fail.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tb_network` (`id`,`ssid`,`ip_address`,`time`,`devices`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Network) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.ssid)
        statement.bindText(3, entity.ipAddress)
        statement.bindLong(4, entity.time)
        statement.bindText(5, __networkConverters.fromDevices(entity.devices))
      }
    }
  }

  public suspend fun insertNetwork(network: Network): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNetwork.insert(_connection, network)
  }

  public suspend fun deleteNetwork(network: Network?): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    if (network != null) {
      _connection.prepare("DELETE FROM `tb_network` WHERE `id` = ?").use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, network.id.toLong())
        _stmt.step()
      }

      _connection.prepare("SELECT changes()").use { _stmtCheckUpdate ->
        _stmtCheckUpdate.step()
        _stmtCheckUpdate.getLong(0)
      }
    }
  }

  // Newest scan first; the flow emits again whenever tb_network changes.
  public fun getAllNetworks(): Flow<List<Network>> {
    val _sql: String = "SELECT * FROM `tb_network` ORDER BY `time` DESC"
    // Only tb_network is watched, and the false flag means the query runs outside a transaction.
    return createFlow(__db, false, arrayOf("tb_network")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSsid: Int = getColumnIndexOrThrow(_stmt, "ssid")
        val _columnIndexOfIpAddress: Int = getColumnIndexOrThrow(_stmt, "ip_address")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDevices: Int = getColumnIndexOrThrow(_stmt, "devices")
        val _result: MutableList<Network> = mutableListOf()
        while (_stmt.step()) {
          // Arguments go in constructor order; the stored id is read as Long and narrowed to Int.
          _result.add(Network(
            _stmt.getLong(_columnIndexOfId).toInt(),
            _stmt.getText(_columnIndexOfSsid),
            _stmt.getText(_columnIndexOfIpAddress),
            _stmt.getLong(_columnIndexOfTime),
            __networkConverters.toDevices(_stmt.getText(_columnIndexOfDevices))
          ))
        }
        _result
      }
    }
  }
}
