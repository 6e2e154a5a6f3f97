/*
 * Registers injection for NotificationsActivity. @Binds @IntoMap stores
 * NotificationsActivitySubcomponent.Factory under NotificationsActivity.class. When dagger.android
 * injects an activity of that class, it takes this factory, creates a subcomponent for that
 * instance and injects its members. The abstract module with a private constructor is never
 * instantiated.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.notifications.NotificationsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeNotificationsActivity.NotificationsActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeNotificationsActivity {
  private ActivityModuleBuilder_ContributeNotificationsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(NotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsActivity> {
    }
  }
}
