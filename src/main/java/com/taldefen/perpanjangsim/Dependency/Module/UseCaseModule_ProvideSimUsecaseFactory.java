/*
 * Builds SimUseCase from SimRepository. get() requests a repository from the stored provider and
 * passes it with the UseCaseModule to the static helper, which calls provideSimUsecase and throws
 * if the module returns null. The create method and the constructor do nothing beyond keeping the
 * module and the provider.
 */
package com.taldefen.perpanjangsim.Dependency.Module;

import com.taldefen.perpanjangsim.Repository.SimRepository;
import com.taldefen.perpanjangsim.UseCase.SimUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSimUsecaseFactory implements Factory<SimUseCase> {
    private final UseCaseModule module;

    private final Provider<SimRepository> simRepositoryProvider;

    public UseCaseModule_ProvideSimUsecaseFactory(UseCaseModule module,
            Provider<SimRepository> simRepositoryProvider) {
        this.module = module;
        this.simRepositoryProvider = simRepositoryProvider;
    }

    @Override
    public SimUseCase get() {
        // Calling get() repeatedly asks the module again each time, and this class keeps no cached
        // use case.
        return provideSimUsecase(module, simRepositoryProvider.get());
    }

    public static UseCaseModule_ProvideSimUsecaseFactory create(UseCaseModule module,
            Provider<SimRepository> simRepositoryProvider) {
        return new UseCaseModule_ProvideSimUsecaseFactory(module, simRepositoryProvider);
    }

    public static SimUseCase provideSimUsecase(UseCaseModule instance,
            SimRepository simRepository) {
        // The message is fixed and names no binding, so the failing provider method must be found
        // from the stack trace.
        return Preconditions.checkNotNull(instance.provideSimUsecase(simRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
