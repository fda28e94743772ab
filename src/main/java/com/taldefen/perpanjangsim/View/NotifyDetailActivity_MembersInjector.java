/*
 * Sets the notifyUseCase field of an existing NotifyDetailActivity for Dagger members injection.
 * The injector holds only the use-case provider. Each injectMembers call takes one value from that
 * provider and writes it through the static setter.
 */
package com.taldefen.perpanjangsim.View;

import com.taldefen.perpanjangsim.UseCase.NotifyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyDetailActivity_MembersInjector implements MembersInjector<NotifyDetailActivity> {
  private final Provider<NotifyUseCase> notifyUseCaseProvider;

  public NotifyDetailActivity_MembersInjector(Provider<NotifyUseCase> notifyUseCaseProvider) {
    this.notifyUseCaseProvider = notifyUseCaseProvider;
  }

  public static MembersInjector<NotifyDetailActivity> create(
      Provider<NotifyUseCase> notifyUseCaseProvider) {
    return new NotifyDetailActivity_MembersInjector(notifyUseCaseProvider);
  }

  @Override
  public void injectMembers(NotifyDetailActivity instance) {
    injectNotifyUseCase(instance, notifyUseCaseProvider.get());
  }

  /**
   * Static, so the field can be set without an injector; it replaces any earlier value, including
   * with null.
   */
  public static void injectNotifyUseCase(NotifyDetailActivity instance,
      NotifyUseCase notifyUseCase) {
    instance.notifyUseCase = notifyUseCase;
  }
}
