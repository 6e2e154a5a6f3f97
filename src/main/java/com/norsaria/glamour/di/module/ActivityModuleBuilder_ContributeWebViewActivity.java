/*
 * Registers WebViewActivity's injector factory. The @IntoMap binding keys
 * WebViewActivitySubcomponent.Factory by WebViewActivity.class, and the factory builds a
 * subcomponent for each instance to inject its fields. The module is abstract with a private
 * constructor and serves only as a declaration.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.features.main.payment.WebViewActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModuleBuilder_ContributeWebViewActivity.WebViewActivitySubcomponent.class
)
public abstract class ActivityModuleBuilder_ContributeWebViewActivity {
  private ActivityModuleBuilder_ContributeWebViewActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {
    }
  }
}
