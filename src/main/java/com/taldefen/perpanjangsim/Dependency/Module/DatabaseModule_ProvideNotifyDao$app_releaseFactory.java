/*
 * Supplies NotifyDao by asking the AppDatabase provider for a database on each get() call. It
 * passes that database to DatabaseModule's provider method through the static helper. The helper's
 * null check makes a null DAO throw a NullPointerException. Construction through create or the
 * constructor only stores references.
 */
package com.taldefen.perpanjangsim.Dependency.Module;

import com.taldefen.perpanjangsim.Database.AppDatabase;
import com.taldefen.perpanjangsim.Database.Dao.NotifyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNotifyDao$app_releaseFactory implements Factory<NotifyDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> appDatabaseProvider;

    public DatabaseModule_ProvideNotifyDao$app_releaseFactory(DatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public NotifyDao get() {
        // The database is resolved at this point, not when the factory is constructed, so building
        // the factory never opens it.
        return provideNotifyDao$app_release(module, appDatabaseProvider.get());
    }

    public static DatabaseModule_ProvideNotifyDao$app_releaseFactory create(DatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new DatabaseModule_ProvideNotifyDao$app_releaseFactory(module, appDatabaseProvider);
    }

    public static NotifyDao provideNotifyDao$app_release(DatabaseModule instance,
            AppDatabase appDatabase) {
        // The message text is shared by every factory here, so a failure is identified by the
        // stack trace, not by the message.
        return Preconditions.checkNotNull(instance.provideNotifyDao$app_release(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
