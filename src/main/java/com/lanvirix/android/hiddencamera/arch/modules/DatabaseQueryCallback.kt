package com.lanvirix.android.hiddencamera.arch.modules

import android.util.Log
import androidx.room.RoomDatabase

/**
 * Logs every SQL statement the database runs, with its arguments.
 */
class DatabaseQueryCallback : RoomDatabase.QueryCallback {
    override fun onQuery(sqlQuery: String, bindArgs: List<Any?>) {
        // Argument values go to the debug log as they are.
        Log.d("DatabaseQueryCallback", "SQL Query: $sqlQuery SQL Args: $bindArgs")
    }
}
