/*
 * Builds the app's dependency graph with Dagger. The Builder takes the Application and creates the
 * three modules, and initialize wires providers so that the database, both repositories, both use
 * cases and the ViewModelFactory are each cached once per component through DoubleCheck, while the
 * two view model providers are not cached here. inject(AppApplication) hands the application a
 * DispatchingAndroidInjector that maps three activity classes to factories of per-activity
 * subcomponents. Each subcomponent fills its activity's fields from the component's shared
 * providers, so every activity sees the same database, repositories and use cases.
 */
package com.taldefen.perpanjangsim.Dependency;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.taldefen.perpanjangsim.Context.AppApplication;
import com.taldefen.perpanjangsim.Context.AppApplication_MembersInjector;
import com.taldefen.perpanjangsim.Database.AppDatabase;
import com.taldefen.perpanjangsim.Dependency.Module.ActivityModule_ContributeDetailLocationActivity;
import com.taldefen.perpanjangsim.Dependency.Module.ActivityModule_ContributeNotifyActivity;
import com.taldefen.perpanjangsim.Dependency.Module.ActivityModule_ContributeNotifyDetailActivity;
import com.taldefen.perpanjangsim.Dependency.Module.DatabaseModule;
import com.taldefen.perpanjangsim.Dependency.Module.DatabaseModule_ProvideDatabase$app_releaseFactory;
import com.taldefen.perpanjangsim.Dependency.Module.RepositoryModule;
import com.taldefen.perpanjangsim.Dependency.Module.RepositoryModule_ProvideNotifyRepositoryFactory;
import com.taldefen.perpanjangsim.Dependency.Module.RepositoryModule_ProvideSimRepositoryFactory;
import com.taldefen.perpanjangsim.Dependency.Module.UseCaseModule;
import com.taldefen.perpanjangsim.Dependency.Module.UseCaseModule_ProvideNotifyUsecaseFactory;
import com.taldefen.perpanjangsim.Dependency.Module.UseCaseModule_ProvideSimUsecaseFactory;
import com.taldefen.perpanjangsim.Repository.NotifyRepository;
import com.taldefen.perpanjangsim.Repository.SimRepository;
import com.taldefen.perpanjangsim.UseCase.NotifyUseCase;
import com.taldefen.perpanjangsim.UseCase.SimUseCase;
import com.taldefen.perpanjangsim.View.DetailLocationActivity;
import com.taldefen.perpanjangsim.View.DetailLocationActivity_MembersInjector;
import com.taldefen.perpanjangsim.View.NotifyActivity;
import com.taldefen.perpanjangsim.View.NotifyActivity_MembersInjector;
import com.taldefen.perpanjangsim.View.NotifyDetailActivity;
import com.taldefen.perpanjangsim.View.NotifyDetailActivity_MembersInjector;
import com.taldefen.perpanjangsim.ViewModel.NotifyViewModel;
import com.taldefen.perpanjangsim.ViewModel.NotifyViewModel_Factory;
import com.taldefen.perpanjangsim.ViewModel.SimDetailViewModel;
import com.taldefen.perpanjangsim.ViewModel.SimDetailViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached with DoubleCheck, so one AppDatabase serves both repository providers.
   */
  private Provider<AppDatabase> provideDatabase$app_releaseProvider;

  private Provider<SimRepository> provideSimRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so each get may produce a separate SimDetailViewModel built on the
   * shared SimRepository.
   */
  private Provider<SimDetailViewModel> simDetailViewModelProvider;

  private Provider<NotifyRepository> provideNotifyRepositoryProvider;

  private Provider<NotifyViewModel> notifyViewModelProvider;

  /**
   * Maps each ViewModel class to its provider. ViewModelFactory receives this map and uses it to
   * create view models by class.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<SimUseCase> provideSimUsecaseProvider;

  private Provider<NotifyUseCase> provideNotifyUsecaseProvider;

  /**
   * These three providers hold no state, so each get returns a new, equally stateless subcomponent
   * factory.
   */
  private Provider<ActivityModule_ContributeDetailLocationActivity.DetailLocationActivitySubcomponent.Factory> detailLocationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotifyDetailActivity.NotifyDetailActivitySubcomponent.Factory> notifyDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotifyActivity.NotifyActivitySubcomponent.Factory> notifyActivitySubcomponentFactoryProvider;

  /**
   * Returns the exact Application passed to the Builder. The database provider depends on it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Private, so the only way to create a component is through Builder.build, which checks that an
   * application was supplied.
   */
  private DaggerAppComponent(RepositoryModule repositoryModuleParam,
      DatabaseModule databaseModuleParam, UseCaseModule useCaseModuleParam,
      Application applicationParam) {
    initialize(repositoryModuleParam, databaseModuleParam, useCaseModuleParam, applicationParam);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Keys are activity classes, and DispatchingAndroidInjector looks up an activity's class here to
   * find its subcomponent factory. The raw Provider casts widen each specific factory provider to
   * the common AndroidInjector.Factory type, and the capacity of 3 matches the three entries.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(DetailLocationActivity.class, (Provider) detailLocationActivitySubcomponentFactoryProvider).put(NotifyDetailActivity.class, (Provider) notifyDetailActivitySubcomponentFactoryProvider).put(NotifyActivity.class, (Provider) notifyActivitySubcomponentFactoryProvider).build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second, empty map means no factories are bound by string key.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Order matters: each provider is created from providers assigned above it. For example, the
   * repositories need the database provider, the view models need the repositories, and the map
   * needs the view models, so moving a line above its inputs would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RepositoryModule repositoryModuleParam,
      final DatabaseModule databaseModuleParam, final UseCaseModule useCaseModuleParam,
      final Application applicationParam) {
    this.detailLocationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeDetailLocationActivity.DetailLocationActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeDetailLocationActivity.DetailLocationActivitySubcomponent.Factory get(
          ) {
        return new DetailLocationActivitySubcomponentFactory();
      }
    };
    this.notifyDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNotifyDetailActivity.NotifyDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeNotifyDetailActivity.NotifyDetailActivitySubcomponent.Factory get(
          ) {
        return new NotifyDetailActivitySubcomponentFactory();
      }
    };
    this.notifyActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNotifyActivity.NotifyActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeNotifyActivity.NotifyActivitySubcomponent.Factory get() {
        return new NotifyActivitySubcomponentFactory();
      }
    };
    // Wraps the already built Application so it can be passed where a Provider is expected.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck calls the module's provideDatabase on the first get only and returns that same
    // instance afterwards, including across threads.
    this.provideDatabase$app_releaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabase$app_releaseFactory.create(databaseModuleParam, applicationProvider));
    this.provideSimRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSimRepositoryFactory.create(repositoryModuleParam, provideDatabase$app_releaseProvider));
    this.simDetailViewModelProvider = SimDetailViewModel_Factory.create(provideSimRepositoryProvider);
    this.provideNotifyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNotifyRepositoryFactory.create(repositoryModuleParam, provideDatabase$app_releaseProvider));
    this.notifyViewModelProvider = NotifyViewModel_Factory.create(provideNotifyRepositoryProvider);
    // The builder capacity of 2 matches the two entries, SimDetailViewModel and NotifyViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(SimDetailViewModel.class, (Provider) simDetailViewModelProvider).put(NotifyViewModel.class, (Provider) notifyViewModelProvider).build();
    // Cached, so every activity injected with a ViewModelFactory receives the same factory object.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Use cases are built from the same cached repositories the view models use, so both layers
    // share repository state.
    this.provideSimUsecaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSimUsecaseFactory.create(useCaseModuleParam, provideSimRepositoryProvider));
    this.provideNotifyUsecaseProvider = DoubleCheck.provider(UseCaseModule_ProvideNotifyUsecaseFactory.create(useCaseModuleParam, provideNotifyRepositoryProvider));
  }

  @Override
  public void inject(AppApplication appApplication) {
    injectAppApplication(appApplication);
  }

  /**
   * Gives the application its injector. AppApplication presumably uses it to inject each activity,
   * and an activity class missing from the map cannot be injected through it.
   */
  private AppApplication injectAppApplication(AppApplication instance) {
    AppApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  private final class DetailLocationActivitySubcomponentFactory implements ActivityModule_ContributeDetailLocationActivity.DetailLocationActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeDetailLocationActivity.DetailLocationActivitySubcomponent create(
        DetailLocationActivity activity) {
      // A null activity fails here at once instead of later during injection.
      Preconditions.checkNotNull(activity);
      return new DetailLocationActivitySubcomponentImpl(activity);
    }
  }

  private final class DetailLocationActivitySubcomponentImpl implements ActivityModule_ContributeDetailLocationActivity.DetailLocationActivitySubcomponent {
    private DetailLocationActivitySubcomponentImpl(DetailLocationActivity activity) {
    }

    @Override
    public void inject(DetailLocationActivity activity) {
      injectDetailLocationActivity(activity);
    }

    private DetailLocationActivity injectDetailLocationActivity(DetailLocationActivity instance) {
      // The same cached ViewModelFactory and SimUseCase come back on every injection, because both
      // providers use DoubleCheck.
      DetailLocationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      DetailLocationActivity_MembersInjector.injectSimUseCase(instance, provideSimUsecaseProvider.get());
      return instance;
    }
  }

  private final class NotifyDetailActivitySubcomponentFactory implements ActivityModule_ContributeNotifyDetailActivity.NotifyDetailActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeNotifyDetailActivity.NotifyDetailActivitySubcomponent create(
        NotifyDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotifyDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class NotifyDetailActivitySubcomponentImpl implements ActivityModule_ContributeNotifyDetailActivity.NotifyDetailActivitySubcomponent {
    private NotifyDetailActivitySubcomponentImpl(NotifyDetailActivity activity) {
    }

    @Override
    public void inject(NotifyDetailActivity activity) {
      injectNotifyDetailActivity(activity);
    }

    private NotifyDetailActivity injectNotifyDetailActivity(NotifyDetailActivity instance) {
      // NotifyDetailActivity receives only the use case, not the ViewModelFactory.
      NotifyDetailActivity_MembersInjector.injectNotifyUseCase(instance, provideNotifyUsecaseProvider.get());
      return instance;
    }
  }

  private final class NotifyActivitySubcomponentFactory implements ActivityModule_ContributeNotifyActivity.NotifyActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeNotifyActivity.NotifyActivitySubcomponent create(
        NotifyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotifyActivitySubcomponentImpl(activity);
    }
  }

  private final class NotifyActivitySubcomponentImpl implements ActivityModule_ContributeNotifyActivity.NotifyActivitySubcomponent {
    private NotifyActivitySubcomponentImpl(NotifyActivity activity) {
    }

    @Override
    public void inject(NotifyActivity activity) {
      injectNotifyActivity(activity);
    }

    private NotifyActivity injectNotifyActivity(NotifyActivity instance) {
      // NotifyActivity receives only the ViewModelFactory. It reaches NotifyViewModel through the
      // map entry.
      NotifyActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application is rejected when it is set, not later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application() was never called, so a component is never
      // built without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // All three modules are created with their no-argument constructors, so this Builder offers
      // no way to supply replacement modules.
      return new DaggerAppComponent(new RepositoryModule(), new DatabaseModule(), new UseCaseModule(), application);
    }
  }
}
