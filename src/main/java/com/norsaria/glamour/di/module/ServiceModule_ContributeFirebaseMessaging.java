/*
 * Registers how the FirebaseMessaging service gets its members injected: the module installs
 * FirebaseMessagingSubcomponent and puts its factory into dagger.android's injector-factory map
 * under that service's class key. The injector looks up that key when the service asks for
 * injection.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.services.FirebaseMessaging;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ServiceModule_ContributeFirebaseMessaging.FirebaseMessagingSubcomponent.class
)
public abstract class ServiceModule_ContributeFirebaseMessaging {
  private ServiceModule_ContributeFirebaseMessaging() {
  }

  @Binds
  @IntoMap
  @ClassKey(FirebaseMessaging.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FirebaseMessagingSubcomponent.Factory builder);

  @Subcomponent
  public interface FirebaseMessagingSubcomponent extends AndroidInjector<FirebaseMessaging> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FirebaseMessaging> {
    }
  }
}
