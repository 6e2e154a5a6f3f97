/*
 * Makes RegisterSalonActivity injectable. Its subcomponent Factory is bound into the multibound
 * injector map with RegisterSalonActivity.class as the key. On injection, the factory creates a
 * RegisterSalonActivitySubcomponent for that one instance and injects it. A duplicate key for this
 * class would fail the Dagger graph.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.account.register.RegisterSalonActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeRegisterSalonActivity.RegisterSalonActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeRegisterSalonActivity {
  private ActivityModuleBuilder_ContributeRegisterSalonActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(RegisterSalonActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterSalonActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface RegisterSalonActivitySubcomponent extends AndroidInjector<RegisterSalonActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterSalonActivity> {
    }
  }
}
