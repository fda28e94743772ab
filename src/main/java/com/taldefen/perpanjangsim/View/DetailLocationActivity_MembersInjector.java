/*
 * Sets the viewModelFactory and simUseCase fields of an existing DetailLocationActivity for Dagger
 * members injection. The injector keeps one provider per field. injectMembers asks each provider
 * for a value and passes it to a static setter, which assigns the field directly, so both fields
 * must be reachable from this package.
 */
package com.taldefen.perpanjangsim.View;

import androidx.lifecycle.ViewModelProvider;

import com.taldefen.perpanjangsim.UseCase.SimUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailLocationActivity_MembersInjector implements MembersInjector<DetailLocationActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<SimUseCase> simUseCaseProvider;

    public DetailLocationActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SimUseCase> simUseCaseProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.simUseCaseProvider = simUseCaseProvider;
    }

    public static MembersInjector<DetailLocationActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SimUseCase> simUseCaseProvider) {
        return new DetailLocationActivity_MembersInjector(viewModelFactoryProvider, simUseCaseProvider);
    }

    @Override
    public void injectMembers(DetailLocationActivity instance) {
        // Each injectMembers call asks both providers again, so each provider decides whether the
        // activity gets a shared object or a new one.
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectSimUseCase(instance, this.simUseCaseProvider.get());
    }

    /**
     * Static, so a caller that already holds a factory can set the field without building an
     * injector; a null argument is stored unchanged.
     */
    public static void injectViewModelFactory(DetailLocationActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Overwrites any use case the activity already holds; nothing here checks for null.
     */
    public static void injectSimUseCase(DetailLocationActivity instance, SimUseCase simUseCase) {
        instance.simUseCase = simUseCase;
    }
}
