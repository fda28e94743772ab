/*
 * Provides singleton use cases, each wrapping the singleton repository of the same domain. This
 * completes the chain from database to repository to use case.
 */
package com.taldefen.perpanjangsim.Dependency.Module

import com.taldefen.perpanjangsim.Repository.NotifyRepository
import com.taldefen.perpanjangsim.Repository.SimRepository
import com.taldefen.perpanjangsim.UseCase.NotifyUseCase
import com.taldefen.perpanjangsim.UseCase.SimUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UseCaseModule {

    @Singleton
    @Provides
    fun provideSimUsecase(simRepository: SimRepository): SimUseCase = SimUseCase(simRepository)

    @Singleton
    @Provides
    fun provideNotifyUsecase(notifyRepository: NotifyRepository): NotifyUseCase = NotifyUseCase(notifyRepository)
}
