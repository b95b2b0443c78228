package com.lanvirix.android.hiddencamera.arch.modules

import com.lanvirix.android.hiddencamera.data.database.AppDatabase

/**
 * Keeps the one AppDatabase that SingletonCImpl builds; the module object is also the lock it
 * builds under.
 */
class DatabaseModule {
    /**
     * Null until the database is first built.
     */
    var INSTANCE: AppDatabase? = null
}
