/*
 * Supplies AppModule's LocalRepository to Dagger. get() goes through the static
 * provideLocalRepository, which calls the module's provider method and throws a
 * NullPointerException with its message on a null result. create wraps a module, and each get()
 * calls the module afresh.
 */
package com.norsaria.glamour.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norsaria.glamour.data.local.LocalRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final AppModule module;

  public AppModule_ProvideLocalRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return provideLocalRepository(module);
  }

  public static AppModule_ProvideLocalRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideLocalRepositoryFactory(module);
  }

  public static LocalRepository provideLocalRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
