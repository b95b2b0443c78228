/*
 * Declares a version 1 Room database holding only the Network entity, with NetworkConverters
 * registered, and exposes the data access object through absDao.
 */
package com.lanvirix.android.hiddencamera.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanvirix.android.hiddencamera.data.models.Network

@Database(
    entities = [(Network::class)],
    version = 1
)
@TypeConverters(NetworkConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun absDao(): AbsDao_Impl
}
