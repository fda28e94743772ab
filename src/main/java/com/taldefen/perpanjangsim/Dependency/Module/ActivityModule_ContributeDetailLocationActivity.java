/*
 * Lets Dagger's Android injection reach DetailLocationActivity: the module installs a subcomponent
 * for that activity and puts the subcomponent's factory into a map keyed by the activity class. An
 * injector looks up that key to find the factory, then uses it to build the subcomponent that
 * injects the activity.
 */
package com.taldefen.perpanjangsim.Dependency.Module;

import com.taldefen.perpanjangsim.View.DetailLocationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeDetailLocationActivity.DetailLocationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeDetailLocationActivity {
    private ActivityModule_ContributeDetailLocationActivity() {
    }

    @Binds
    @ClassKey(DetailLocationActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailLocationActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DetailLocationActivitySubcomponent extends AndroidInjector<DetailLocationActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailLocationActivity> {
        }
    }

}
