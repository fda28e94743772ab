/*
 * Supplies NotifyRepository from the AppDatabase. get() pulls a database from the stored provider
 * and calls RepositoryModule's provideNotifyRepository through the static helper. The helper
 * rejects a null result with a NullPointerException. A NotifyUseCase factory in this package takes
 * its repository from a provider of this type.
 */
package com.taldefen.perpanjangsim.Dependency.Module;

import com.taldefen.perpanjangsim.Database.AppDatabase;
import com.taldefen.perpanjangsim.Repository.NotifyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNotifyRepositoryFactory implements Factory<NotifyRepository> {
    private final RepositoryModule module;

    /**
     * Any provider of AppDatabase works here, so the repository shares whatever database instance
     * that provider hands out.
     */
    private final Provider<AppDatabase> databaseProvider;

    public RepositoryModule_ProvideNotifyRepositoryFactory(RepositoryModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NotifyRepository get() {
        return provideNotifyRepository(module, databaseProvider.get());
    }

    public static RepositoryModule_ProvideNotifyRepositoryFactory create(RepositoryModule module,
            Provider<AppDatabase> databaseProvider) {
        return new RepositoryModule_ProvideNotifyRepositoryFactory(module, databaseProvider);
    }

    /**
     * The method is static, so it can be called directly with an existing database, bypassing the
     * provider, for example when a component already holds one.
     */
    public static NotifyRepository provideNotifyRepository(RepositoryModule instance,
            AppDatabase database) {
        return Preconditions.checkNotNull(instance.provideNotifyRepository(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
