/*
 * Builds NotifyViewModel instances for Dagger from a NotifyRepository provider. get asks the
 * provider for a repository and passes it to newInstance, which calls the view model's
 * constructor.
 */
package com.taldefen.perpanjangsim.ViewModel;

import com.taldefen.perpanjangsim.Repository.NotifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyViewModel_Factory implements Factory<NotifyViewModel> {
  private final Provider<NotifyRepository> notifyRepositoryProvider;

  public NotifyViewModel_Factory(Provider<NotifyRepository> notifyRepositoryProvider) {
    this.notifyRepositoryProvider = notifyRepositoryProvider;
  }

  @Override
  public NotifyViewModel get() {
    // Every get call creates a new NotifyViewModel, even when the provider returns the same
    // repository each time.
    return newInstance(notifyRepositoryProvider.get());
  }

  public static NotifyViewModel_Factory create(
      Provider<NotifyRepository> notifyRepositoryProvider) {
    return new NotifyViewModel_Factory(notifyRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model the same way get does.
   */
  public static NotifyViewModel newInstance(NotifyRepository notifyRepository) {
    return new NotifyViewModel(notifyRepository);
  }
}
