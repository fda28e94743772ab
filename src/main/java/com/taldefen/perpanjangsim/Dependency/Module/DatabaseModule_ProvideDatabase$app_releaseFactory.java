/*
 * Supplies the AppDatabase. get() takes the Application from its provider and hands it, along with
 * the stored DatabaseModule, to the static helper. The helper calls the module's provider method
 * and turns a null result into a NullPointerException. The DAO factories in this package take
 * their database from a provider of this type.
 */
package com.taldefen.perpanjangsim.Dependency.Module;

import android.app.Application;

import com.taldefen.perpanjangsim.Database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabase$app_releaseFactory implements Factory<AppDatabase> {
    private final DatabaseModule module;

    /**
     * The Application is held as a provider, not a value, so it is resolved only when get() runs.
     */
    private final Provider<Application> applicationProvider;

    public DatabaseModule_ProvideDatabase$app_releaseFactory(DatabaseModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppDatabase get() {
        return provideDatabase$app_release(module, applicationProvider.get());
    }

    public static DatabaseModule_ProvideDatabase$app_releaseFactory create(DatabaseModule module,
            Provider<Application> applicationProvider) {
        return new DatabaseModule_ProvideDatabase$app_releaseFactory(module, applicationProvider);
    }

    /**
     * The method is static, so a component can build the database from a module and an Application
     * without creating this factory.
     */
    public static AppDatabase provideDatabase$app_release(DatabaseModule instance,
            Application application) {
        return Preconditions.checkNotNull(instance.provideDatabase$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
