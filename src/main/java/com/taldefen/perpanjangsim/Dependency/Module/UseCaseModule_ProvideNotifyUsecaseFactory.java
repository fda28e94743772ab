/*
 * Builds NotifyUseCase one layer above the repository. get() pulls a NotifyRepository from its
 * provider and gives it to UseCaseModule's provideNotifyUsecase through the static helper. The
 * helper throws a NullPointerException on a null result. The stored provider is not consulted
 * until get() is called, so creating the factory triggers no repository construction.
 */
package com.taldefen.perpanjangsim.Dependency.Module;

import com.taldefen.perpanjangsim.Repository.NotifyRepository;
import com.taldefen.perpanjangsim.UseCase.NotifyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideNotifyUsecaseFactory implements Factory<NotifyUseCase> {
    private final UseCaseModule module;

    private final Provider<NotifyRepository> notifyRepositoryProvider;

    public UseCaseModule_ProvideNotifyUsecaseFactory(UseCaseModule module,
            Provider<NotifyRepository> notifyRepositoryProvider) {
        this.module = module;
        // The provider is stored as given. Dependency order (database, then repository, then use
        // case) is kept by these providers, not by this class.
        this.notifyRepositoryProvider = notifyRepositoryProvider;
    }

    @Override
    public NotifyUseCase get() {
        // The repository is resolved anew on each call. A use case obtained twice therefore shares
        // a repository only if that provider returns the same instance.
        return provideNotifyUsecase(module, notifyRepositoryProvider.get());
    }

    public static UseCaseModule_ProvideNotifyUsecaseFactory create(UseCaseModule module,
            Provider<NotifyRepository> notifyRepositoryProvider) {
        return new UseCaseModule_ProvideNotifyUsecaseFactory(module, notifyRepositoryProvider);
    }

    public static NotifyUseCase provideNotifyUsecase(UseCaseModule instance,
            NotifyRepository notifyRepository) {
        return Preconditions.checkNotNull(instance.provideNotifyUsecase(notifyRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
