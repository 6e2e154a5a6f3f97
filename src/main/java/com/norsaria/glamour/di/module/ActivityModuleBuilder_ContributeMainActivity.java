/*
 * Gives MainActivity an entry in dagger.android's injector map. @ClassKey(MainActivity.class)
 * selects MainActivitySubcomponent.Factory, and that factory creates a subcomponent per activity
 * instance to inject its fields. Declaring that class key twice would make the Dagger graph fail.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.homeClient.MainActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeMainActivity {
  private ActivityModuleBuilder_ContributeMainActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
