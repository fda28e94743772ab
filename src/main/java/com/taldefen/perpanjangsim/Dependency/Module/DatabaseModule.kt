/*
 * Provides the single Room database, built from the bound Application, and hands out its two DAOs.
 */
package com.taldefen.perpanjangsim.Dependency.Module

import android.app.Application

import androidx.room.Room

import com.taldefen.perpanjangsim.Database.AppDatabase
import com.taldefen.perpanjangsim.Database.Dao.AddressDao
import com.taldefen.perpanjangsim.Database.Dao.NotifyDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Main-thread queries are allowed because NotifyDetailActivity deletes an edited reminder's old
     * row on the main thread.
     */
    @Singleton
    @Provides
    internal fun provideDatabase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
            .allowMainThreadQueries()
            .build()

    /**
     * Not scoped, so each request asks the singleton database for its DAO again.
     */
    @Provides
    internal fun provideAddressDao(appDatabase: AppDatabase): AddressDao = appDatabase.addressDao()

    @Provides
    internal fun provideNotifyDao(appDatabase: AppDatabase): NotifyDao = appDatabase.notifyDao()
}
