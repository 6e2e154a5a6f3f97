/*
 * Registers HomeActivity's injector factory in dagger.android's class-keyed map. The @Binds method
 * exposes HomeActivitySubcomponent.Factory as a generic AndroidInjector.Factory under
 * HomeActivity.class. Injection of a HomeActivity instance goes through that factory, which
 * creates the subcomponent and injects its members.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.homeSalon.HomeActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeHomeActivity.HomeActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeHomeActivity {
  private ActivityModuleBuilder_ContributeHomeActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {
    }
  }
}
