/*
 * Wires NotifyActivity into Dagger's Android injection. A subcomponent injects the activity, and
 * its factory is bound into the class-keyed map of injector factories.
 */
package com.taldefen.perpanjangsim.Dependency.Module;

import com.taldefen.perpanjangsim.View.NotifyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeNotifyActivity.NotifyActivitySubcomponent.class)
public abstract class ActivityModule_ContributeNotifyActivity {

    /**
     * The private constructor keeps this abstract module from being instantiated, since it only
     * declares bindings.
     */
    private ActivityModule_ContributeNotifyActivity() {
    }

    @Binds
    @ClassKey(NotifyActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotifyActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface NotifyActivitySubcomponent extends AndroidInjector<NotifyActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotifyActivity> {
        }
    }

}
