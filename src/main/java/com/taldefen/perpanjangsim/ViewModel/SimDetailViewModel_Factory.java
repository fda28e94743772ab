/*
 * Builds SimDetailViewModel instances for Dagger from a SimRepository provider. get reads the
 * provider and passes the repository to newInstance, which runs the constructor.
 */
package com.taldefen.perpanjangsim.ViewModel;

import com.taldefen.perpanjangsim.Repository.SimRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimDetailViewModel_Factory implements Factory<SimDetailViewModel> {
  private final Provider<SimRepository> simRepositoryProvider;

  public SimDetailViewModel_Factory(Provider<SimRepository> simRepositoryProvider) {
    this.simRepositoryProvider = simRepositoryProvider;
  }

  @Override
  public SimDetailViewModel get() {
    // A new view model is created on every call, so repeated get calls never return the same
    // SimDetailViewModel.
    return newInstance(simRepositoryProvider.get());
  }

  public static SimDetailViewModel_Factory create(
      Provider<SimRepository> simRepositoryProvider) {
    return new SimDetailViewModel_Factory(simRepositoryProvider);
  }

  /**
   * Shared by get and by callers that already have a repository.
   */
  public static SimDetailViewModel newInstance(SimRepository simRepository) {
    return new SimDetailViewModel(simRepository);
  }
}
