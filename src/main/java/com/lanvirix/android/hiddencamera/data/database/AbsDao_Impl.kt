package com.lanvirix.android.hiddencamera.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.lanvirix.android.hiddencamera.data.models.Network

public class AbsDao_Impl(
  __db: RoomDatabase,
) {
  private val __db: RoomDatabase

  private val __insertAdapterOfNetwork: EntityInsertAdapter<Network>

  init {
    this.__db = __db
    this.__insertAdapterOfNetwork = object : EntityInsertAdapter<Network>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tb_network` (`id`,`ssid`,`ip_address`,`time`,`devices`) VALUES (nullif(?, 0),?,?,?,?)"

      // Bind indexes follow the column order in the INSERT: id, ssid, ip_address, time, devices.
      protected override fun bind(statement: SQLiteStatement, entity: Network) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.ssid)
        statement.bindText(3, entity.ip)
        statement.bindLong(4, entity.time)
        statement.bindText(5, entity.devices)
      }
    }
  }
}
