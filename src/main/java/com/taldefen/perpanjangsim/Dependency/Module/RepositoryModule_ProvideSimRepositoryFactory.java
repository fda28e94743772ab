/*
 * Supplies SimRepository the same way as the notify repository factory. get() resolves an
 * AppDatabase from the provider and passes it to RepositoryModule's provideSimRepository through
 * the static helper. A null return is turned into a NullPointerException, so callers of get()
 * never receive null.
 */
package com.taldefen.perpanjangsim.Dependency.Module;

import com.taldefen.perpanjangsim.Database.AppDatabase;
import com.taldefen.perpanjangsim.Repository.SimRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSimRepositoryFactory implements Factory<SimRepository> {
    private final RepositoryModule module;

    private final Provider<AppDatabase> databaseProvider;

    public RepositoryModule_ProvideSimRepositoryFactory(RepositoryModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SimRepository get() {
        // Each call re-requests the database and asks the module for a repository, so repeated
        // calls may return different repository objects.
        return provideSimRepository(module, databaseProvider.get());
    }

    public static RepositoryModule_ProvideSimRepositoryFactory create(RepositoryModule module,
            Provider<AppDatabase> databaseProvider) {
        return new RepositoryModule_ProvideSimRepositoryFactory(module, databaseProvider);
    }

    public static SimRepository provideSimRepository(RepositoryModule instance,
            AppDatabase database) {
        // The null check runs after the module method, so any exception thrown inside the module
        // method propagates before the check is reached.
        return Preconditions.checkNotNull(instance.provideSimRepository(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
