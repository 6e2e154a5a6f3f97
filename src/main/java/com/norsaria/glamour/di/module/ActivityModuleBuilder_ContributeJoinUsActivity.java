/*
 * Makes JoinUsActivity injectable through dagger.android. The subcomponent listed in @Module is
 * bound, via its Factory, into the multibound map keyed by JoinUsActivity.class. Each
 * JoinUsActivity instance gets its own subcomponent from that factory. The private constructor
 * leaves the module a pure declaration.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.joinUs.JoinUsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeJoinUsActivity.JoinUsActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeJoinUsActivity {
  private ActivityModuleBuilder_ContributeJoinUsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(JoinUsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JoinUsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface JoinUsActivitySubcomponent extends AndroidInjector<JoinUsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JoinUsActivity> {
    }
  }
}
