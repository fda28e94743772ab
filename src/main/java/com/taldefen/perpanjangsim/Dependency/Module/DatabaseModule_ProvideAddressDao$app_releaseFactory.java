/*
 * Supplies AddressDao for injection. The constructor and create only store the module and the
 * database provider. Only get() does work: it asks the provider for an AppDatabase and passes it
 * with the module to the static helper. The helper calls DatabaseModule's provider method and
 * rejects a null result.
 */
package com.taldefen.perpanjangsim.Dependency.Module;

import com.taldefen.perpanjangsim.Database.AppDatabase;
import com.taldefen.perpanjangsim.Database.Dao.AddressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAddressDao$app_releaseFactory implements Factory<AddressDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> appDatabaseProvider;

    public DatabaseModule_ProvideAddressDao$app_releaseFactory(DatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public AddressDao get() {
        // The database is requested on every get() call, so whether the same database instance is
        // reused depends on how that provider is scoped.
        return provideAddressDao$app_release(module, appDatabaseProvider.get());
    }

    public static DatabaseModule_ProvideAddressDao$app_releaseFactory create(DatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new DatabaseModule_ProvideAddressDao$app_releaseFactory(module, appDatabaseProvider);
    }

    public static AddressDao provideAddressDao$app_release(DatabaseModule instance,
            AppDatabase appDatabase) {
        // A null from the module method throws a NullPointerException with this message instead of
        // letting null reach an injection site.
        return Preconditions.checkNotNull(instance.provideAddressDao$app_release(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
