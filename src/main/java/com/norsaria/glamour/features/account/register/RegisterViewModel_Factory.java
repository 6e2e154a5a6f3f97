/*
 * Creates RegisterViewModel objects for Dagger by pulling a DataRepository and a CoroutineContext
 * from providers held in final fields. A factory obtained through create() or the constructor can
 * then be asked for view models through get().
 */
package com.norsaria.glamour.features.account.register;

import com.norsaria.glamour.data.manager.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public RegisterViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  // Each call constructs a fresh RegisterViewModel from whatever the providers return at that
  // moment. The providers are never read when the factory itself is built.
  @Override
  public RegisterViewModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new RegisterViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static RegisterViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new RegisterViewModel(dataRepository, coroutineContext);
  }
}
