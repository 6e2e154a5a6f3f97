/*
 * Registers how HomeFragment gets its members injected: the module installs
 * HomeFragmentSubcomponent and puts that subcomponent's factory into dagger.android's map of
 * injector factories under the HomeFragment class key. The injector looks up that key when the
 * fragment asks to be injected.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.homeSalon.HomeFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentModule_ContributeHomeFragment$app_release.HomeFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeHomeFragment$app_release {
  private FragmentModule_ContributeHomeFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {
    }
  }
}
