/*
 * Lets dagger.android inject PaymentMethodsActivity. The @IntoMap binding puts
 * PaymentMethodsActivitySubcomponent.Factory into the injector map keyed by
 * PaymentMethodsActivity.class. Each injected activity gets a fresh subcomponent from it. Because
 * map keys must be unique, this class key may be bound only once in the graph.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.payment.PaymentMethodsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributePaymentMethodsActivity.PaymentMethodsActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributePaymentMethodsActivity {
  private ActivityModuleBuilder_ContributePaymentMethodsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(PaymentMethodsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentMethodsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PaymentMethodsActivitySubcomponent extends AndroidInjector<PaymentMethodsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentMethodsActivity> {
    }
  }
}
