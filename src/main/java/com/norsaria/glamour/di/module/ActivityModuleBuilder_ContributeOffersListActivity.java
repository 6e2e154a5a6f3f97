/*
 * Adds OffersListActivity to the class-keyed map of injector factories. The value bound is
 * OffersListActivitySubcomponent.Factory, a narrower AndroidInjector.Factory, and it builds one
 * subcomponent per activity instance to inject it. The module holds only declarations and cannot
 * be instantiated or subclassed.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.offersList.OffersListActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeOffersListActivity.OffersListActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeOffersListActivity {
  private ActivityModuleBuilder_ContributeOffersListActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(OffersListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OffersListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface OffersListActivitySubcomponent extends AndroidInjector<OffersListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OffersListActivity> {
    }
  }
}
