/*
 * Lets dagger.android inject CurrentOrdersActivity. bindAndroidInjectorFactory files the
 * CurrentOrdersActivitySubcomponent.Factory into the multibound map under
 * CurrentOrdersActivity.class. When the activity requests injection, the factory builds a fresh
 * subcomponent for that instance. The module has a private constructor and only abstract bindings,
 * so it is never instantiated.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.currentOrders.CurrentOrdersActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeCurrentOrdersActivity.CurrentOrdersActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeCurrentOrdersActivity {
  private ActivityModuleBuilder_ContributeCurrentOrdersActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(CurrentOrdersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CurrentOrdersActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CurrentOrdersActivitySubcomponent extends AndroidInjector<CurrentOrdersActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CurrentOrdersActivity> {
    }
  }
}
