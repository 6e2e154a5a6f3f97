/*
 * Registers how AccountActivity gets its members injected. The @Binds @IntoMap method puts the
 * subcomponent's Factory into dagger.android's map under AccountActivity.class. Looking up that
 * key builds an AccountActivitySubcomponent for one activity instance and injects it. The abstract
 * class with a private constructor can be neither instantiated nor subclassed.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.account.AccountActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeAccountActivity.AccountActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeAccountActivity {
  private ActivityModuleBuilder_ContributeAccountActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(AccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountActivity> {
    }
  }
}
