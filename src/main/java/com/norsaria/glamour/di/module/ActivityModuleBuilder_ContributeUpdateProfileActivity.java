/*
 * Lets UpdateProfileActivity receive member injection. The @Binds @IntoMap method stores
 * UpdateProfileActivitySubcomponent.Factory under UpdateProfileActivity.class. dagger.android
 * finds the entry by the activity's class and builds a subcomponent for that instance. The class
 * key must appear only once in the map.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.updateProfile.UpdateProfileActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeUpdateProfileActivity.UpdateProfileActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeUpdateProfileActivity {
  private ActivityModuleBuilder_ContributeUpdateProfileActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(UpdateProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateProfileActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface UpdateProfileActivitySubcomponent extends AndroidInjector<UpdateProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateProfileActivity> {
    }
  }
}
