/*
 * Adds SalonDetailsActivity to dagger.android's injector map. bindAndroidInjectorFactory exposes
 * SalonDetailsActivitySubcomponent.Factory under SalonDetailsActivity.class. Each activity
 * instance is injected by the subcomponent that factory creates for it. The private constructor
 * and abstract binding keep the module declaration-only.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.salonDetails.SalonDetailsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeSalonDetailsActivity.SalonDetailsActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeSalonDetailsActivity {
  private ActivityModuleBuilder_ContributeSalonDetailsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(SalonDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SalonDetailsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SalonDetailsActivitySubcomponent extends AndroidInjector<SalonDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SalonDetailsActivity> {
    }
  }
}
