/*
 * Provides the repositories as singletons, each wrapping a DAO taken straight from the database.
 */
package com.taldefen.perpanjangsim.Dependency.Module

import com.taldefen.perpanjangsim.Database.AppDatabase
import com.taldefen.perpanjangsim.Repository.NotifyRepository
import com.taldefen.perpanjangsim.Repository.SimRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * The DAO comes from database.addressDao() directly, not through DatabaseModule's DAO
     * provider.
     */
    @Singleton
    @Provides
    fun provideSimRepository(database: AppDatabase): SimRepository = SimRepository(database.addressDao())

    @Singleton
    @Provides
    fun provideNotifyRepository(database: AppDatabase): NotifyRepository = NotifyRepository(database.notifyDao())
}
