/*
 * Binds PreviousOrdersActivity's subcomponent factory into dagger.android's map under
 * PreviousOrdersActivity.class. When an instance of that activity is injected, the factory's
 * create builds a PreviousOrdersActivitySubcomponent for it, which performs the member injection.
 * The abstract module with a private constructor serves Dagger only as a declaration.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributePreviousOrdersActivity.PreviousOrdersActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributePreviousOrdersActivity {
  private ActivityModuleBuilder_ContributePreviousOrdersActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(PreviousOrdersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreviousOrdersActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PreviousOrdersActivitySubcomponent extends AndroidInjector<PreviousOrdersActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreviousOrdersActivity> {
    }
  }
}
