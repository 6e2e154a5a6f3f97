/*
 * Maps FavListActivity.class to FavListActivitySubcomponent.Factory in dagger.android's injector
 * map through @Binds @IntoMap. The factory's create(instance) builds a subcomponent per activity
 * instance, which then injects that FavListActivity. The module is abstract with a private
 * constructor, so Dagger uses it only as a declaration.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.favList.FavListActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeFavListActivity.FavListActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeFavListActivity {
  private ActivityModuleBuilder_ContributeFavListActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(FavListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FavListActivitySubcomponent extends AndroidInjector<FavListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavListActivity> {
    }
  }
}
