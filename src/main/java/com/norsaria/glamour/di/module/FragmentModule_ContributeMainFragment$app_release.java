/*
 * Registers how MainFragment gets its members injected: the module installs
 * MainFragmentSubcomponent and puts that subcomponent's factory into dagger.android's map of
 * injector factories under the MainFragment class key. The injector looks up that key when the
 * fragment asks to be injected.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.homeClient.MainFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentModule_ContributeMainFragment$app_release.MainFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeMainFragment$app_release {
  private FragmentModule_ContributeMainFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {
    }
  }
}
