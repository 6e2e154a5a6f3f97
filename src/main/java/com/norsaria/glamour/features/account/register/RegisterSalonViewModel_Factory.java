/*
 * Lets Dagger produce RegisterSalonViewModel objects. The two providers kept in fields are read
 * only inside get(), which passes a DataRepository and then a CoroutineContext to newInstance().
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
public final class RegisterSalonViewModel_Factory implements Factory<RegisterSalonViewModel> {
  // Neither provider is null-checked here, so a null provider shows up as a NullPointerException
  // only when get() is first called.
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public RegisterSalonViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public RegisterSalonViewModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static RegisterSalonViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new RegisterSalonViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  // Direct construction path that needs no providers, usable where both dependencies are already
  // resolved.
  public static RegisterSalonViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new RegisterSalonViewModel(dataRepository, coroutineContext);
  }
}
