/*
 * Supplies AppModule's coroutine context to Dagger. Both get() and the static
 * provideCoroutineContext call the provider method on the given module. Preconditions.checkNotNull
 * throws a NullPointerException with its message if that method returns null. The factory caches
 * nothing, so each get() asks the module again.
 */
package com.norsaria.glamour.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCoroutineContextFactory implements Factory<CoroutineContext> {
  private final AppModule module;

  public AppModule_ProvideCoroutineContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provideCoroutineContext(module);
  }

  public static AppModule_ProvideCoroutineContextFactory create(AppModule module) {
    return new AppModule_ProvideCoroutineContextFactory(module);
  }

  public static CoroutineContext provideCoroutineContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCoroutineContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
