/*
 * Puts a DispatchingAndroidInjector into App's androidInjector field. The injector comes from a
 * Provider: injectMembers asks the provider for a value on each call and hands it to the static
 * injectAndroidInjector, which can also be called directly with an injector already in hand.
 */
package com.norsaria.glamour;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<App> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new App_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  // Writes the field directly, so androidInjector in App must be reachable from this package; a
  // second call replaces the injector set by the first.
  public static void injectAndroidInjector(App instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
