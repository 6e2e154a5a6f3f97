/*
 * Registers how LocationService gets its members injected: the module installs
 * LocationServiceSubcomponent and puts its factory into dagger.android's injector-factory map
 * under that service's class key. The injector looks up that key when the service asks for
 * injection.
 */
package com.norsaria.glamour.di.module;

import com.norsaria.glamour.services.LocationService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ServiceModule_ContributeLocationService.LocationServiceSubcomponent.class
)
public abstract class ServiceModule_ContributeLocationService {
  private ServiceModule_ContributeLocationService() {
  }

  @Binds
  @IntoMap
  @ClassKey(LocationService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface LocationServiceSubcomponent extends AndroidInjector<LocationService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationService> {
    }
  }
}
