/*
 * Adds ActivationActivity to dagger.android's injector map. @ClassKey(ActivationActivity.class) is
 * the key, and the value is the subcomponent Factory, whose create(instance) builds a subcomponent
 * that injects that one activity. A second binding under the same class key would break the Dagger
 * graph, so each activity class is keyed once.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.account.activation.ActivationActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeActivationActivity.ActivationActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeActivationActivity {
  private ActivityModuleBuilder_ContributeActivationActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ActivationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ActivationActivitySubcomponent extends AndroidInjector<ActivationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivationActivity> {
    }
  }
}
