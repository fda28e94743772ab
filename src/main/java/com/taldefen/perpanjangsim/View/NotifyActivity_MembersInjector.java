/*
 * Sets the viewModelFactory field of an existing NotifyActivity for Dagger members injection.
 * create wraps the provider in an injector, and injectMembers reads the provider once per call and
 * writes the result through the static setter.
 */
package com.taldefen.perpanjangsim.View;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyActivity_MembersInjector implements MembersInjector<NotifyActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public NotifyActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<NotifyActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new NotifyActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(NotifyActivity instance) {
        // The activity keeps whatever this get call returns; later calls to the provider do not
        // update the field.
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so it must stay visible to this package.
     */
    public static void injectViewModelFactory(NotifyActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
