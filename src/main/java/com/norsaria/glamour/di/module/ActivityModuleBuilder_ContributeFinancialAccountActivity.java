/*
 * Connects FinancialAccountActivity to member injection. The @IntoMap binding keys
 * FinancialAccountActivitySubcomponent.Factory by FinancialAccountActivity.class, and
 * dagger.android looks up that key to build a subcomponent for each created activity and inject
 * it. The key must be unique in the map, and the private constructor keeps the module
 * abstract-only.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.financialAccount.FinancialAccountActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeFinancialAccountActivity.FinancialAccountActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeFinancialAccountActivity {
  private ActivityModuleBuilder_ContributeFinancialAccountActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(FinancialAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FinancialAccountActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FinancialAccountActivitySubcomponent extends AndroidInjector<FinancialAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinancialAccountActivity> {
    }
  }
}
