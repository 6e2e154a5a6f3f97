/*
 * Supplies ActivationViewModel objects through Dagger's Factory interface, taking a DataRepository
 * and a CoroutineContext from two stored providers. create() and the public constructor do the
 * same job: they keep the providers. newInstance() skips providers and builds from values the
 * caller already holds.
 */
package com.norsaria.glamour.features.account.activation;

import com.norsaria.glamour.data.manager.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivationViewModel_Factory implements Factory<ActivationViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public ActivationViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  // Both providers are read on each call, so no instance is cached here. Whether the repository or
  // context is shared depends on what the providers return.
  @Override
  public ActivationViewModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static ActivationViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new ActivationViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static ActivationViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new ActivationViewModel(dataRepository, coroutineContext);
  }
}
