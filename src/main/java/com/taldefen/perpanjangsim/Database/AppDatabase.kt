/*
 * Declares the Room database that holds the address and notification tables and exposes one DAO
 * per table. The companion constants give the schema version and a file name.
 */
package com.taldefen.perpanjangsim.Database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.taldefen.perpanjangsim.Database.Dao.AddressDao
import com.taldefen.perpanjangsim.Database.Dao.NotifyDao
import com.taldefen.perpanjangsim.Database.Entity.AddressEntity
import com.taldefen.perpanjangsim.Database.Entity.NotifyEntity

@Database(entities = [AddressEntity::class, NotifyEntity::class], version = AppDatabase.DATABASE_VERSION, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {

    abstract fun addressDao(): AddressDao
    abstract fun notifyDao(): NotifyDao

    companion object {
        /**
         * This must be raised whenever an entity's columns change. With exportSchema false, no
         * schema file is written to compare against.
         */
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "sim.db"
    }
}
