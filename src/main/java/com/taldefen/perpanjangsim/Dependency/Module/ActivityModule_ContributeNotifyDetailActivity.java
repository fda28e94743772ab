/*
 * Makes NotifyDetailActivity injectable the same way: its subcomponent factory is bound into the
 * map of injector factories under the activity's class.
 */
package com.taldefen.perpanjangsim.Dependency.Module;

import com.taldefen.perpanjangsim.View.NotifyDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeNotifyDetailActivity.NotifyDetailActivitySubcomponent.class)
public abstract class ActivityModule_ContributeNotifyDetailActivity {

    private ActivityModule_ContributeNotifyDetailActivity() {
    }

    /**
     * NotifyDetailActivity.class is the map key, so a second module binding the same class into
     * this map would be a duplicate-key error in Dagger.
     */
    @Binds
    @ClassKey(NotifyDetailActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotifyDetailActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface NotifyDetailActivitySubcomponent extends AndroidInjector<NotifyDetailActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotifyDetailActivity> {
        }
    }

}
