/*
 * Registers ScheduledOrdersActivity with dagger.android. @ClassKey(ScheduledOrdersActivity.class)
 * keys the ScheduledOrdersActivitySubcomponent.Factory in the multibound map. When that activity
 * asks for injection, the factory builds a subcomponent bound to the instance, which injects its
 * members. The module itself is never instantiated.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeScheduledOrdersActivity.ScheduledOrdersActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeScheduledOrdersActivity {
  private ActivityModuleBuilder_ContributeScheduledOrdersActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ScheduledOrdersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduledOrdersActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ScheduledOrdersActivitySubcomponent extends AndroidInjector<ScheduledOrdersActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduledOrdersActivity> {
    }
  }
}
