/*
 * Creates MainViewModel objects for Dagger. get() reads a DataRepository and a CoroutineContext
 * from the providers stored in final fields and passes them to newInstance(), which calls the view
 * model's two-argument constructor.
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
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Kept as a provider rather than a resolved repository, so each get() call fetches its own
  // value.
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public MainViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  // Static alternative to the constructor; it only stores the two providers and does not read
  // them.
  public static MainViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new MainViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static MainViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new MainViewModel(dataRepository, coroutineContext);
  }
}
