/*
 * Registers RegisterActivity for member injection. The @Binds @IntoMap method maps
 * RegisterActivity.class to RegisterActivitySubcomponent.Factory, and dagger.android uses that
 * entry to build a subcomponent for each activity instance. The module is abstract with a private
 * constructor, so it is never created at runtime.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.account.register.RegisterActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeRegisterActivity.RegisterActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeRegisterActivity {
  private ActivityModuleBuilder_ContributeRegisterActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterActivity> {
    }
  }
}
