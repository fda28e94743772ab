/*
 * Declares the application-wide Dagger graph. The Application instance is bound through the
 * builder, and the database, repository and use-case modules build on it. The three activity
 * modules add injectors for their screens. AppApplication is the one injection target.
 */
package com.taldefen.perpanjangsim.Dependency

import android.app.Application

import com.taldefen.perpanjangsim.Context.AppApplication
import com.taldefen.perpanjangsim.Dependency.Module.ActivityModule_ContributeDetailLocationActivity
import com.taldefen.perpanjangsim.Dependency.Module.ActivityModule_ContributeNotifyActivity
import com.taldefen.perpanjangsim.Dependency.Module.ActivityModule_ContributeNotifyDetailActivity
import com.taldefen.perpanjangsim.Dependency.Module.DatabaseModule
import com.taldefen.perpanjangsim.Dependency.Module.RepositoryModule
import com.taldefen.perpanjangsim.Dependency.Module.UseCaseModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        DatabaseModule::class,
        RepositoryModule::class,
        UseCaseModule::class,
        ActivityModule_ContributeDetailLocationActivity::class,
        ActivityModule_ContributeNotifyActivity::class,
        ActivityModule_ContributeNotifyDetailActivity::class
    ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * This binding is how DatabaseModule.provideDatabase receives its Application. It must be
         * supplied before build.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(appApplication: AppApplication)
}
