/*
 * Supplies MainActivityViewModel objects to Dagger from two providers, one for a DataRepository
 * and one for a CoroutineContext. The providers are stored at construction and read only in get().
 * Their values go straight to newInstance(), so the factory holds no other state.
 */
package com.norsaria.glamour.features.main.homeClient;

import com.norsaria.glamour.data.manager.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public MainActivityViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  // Builds a new view model on each call. The repository provider is asked first, then the context
  // provider, since Java evaluates arguments left to right.
  @Override
  public MainActivityViewModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new MainActivityViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static MainActivityViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new MainActivityViewModel(dataRepository, coroutineContext);
  }
}
