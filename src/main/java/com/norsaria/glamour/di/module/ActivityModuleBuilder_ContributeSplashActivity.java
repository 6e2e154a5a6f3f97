/*
 * Maps SplashActivity.class to SplashActivitySubcomponent.Factory in dagger.android's injector
 * map. The factory creates one subcomponent per SplashActivity instance, and that subcomponent
 * injects the activity's members. The module is abstract with a private constructor and only
 * declares the binding.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.splash.SplashActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeSplashActivity.SplashActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeSplashActivity {
  private ActivityModuleBuilder_ContributeSplashActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
  }
}
