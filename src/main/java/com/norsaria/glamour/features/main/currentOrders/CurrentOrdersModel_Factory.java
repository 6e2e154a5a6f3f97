/*
 * Produces CurrentOrdersModel objects for Dagger. It reads a DataRepository provider and a
 * CoroutineContext provider inside get() and passes both results to newInstance(), which calls the
 * two-argument constructor.
 */
package com.norsaria.glamour.features.main.currentOrders;

import com.norsaria.glamour.data.manager.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentOrdersModel_Factory implements Factory<CurrentOrdersModel> {
  // Held unresolved, so the repository is fetched on each get() call rather than once when the
  // factory is built.
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public CurrentOrdersModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CurrentOrdersModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  // Static entry point equivalent to the public constructor; it adds no caching or checks.
  public static CurrentOrdersModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new CurrentOrdersModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static CurrentOrdersModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new CurrentOrdersModel(dataRepository, coroutineContext);
  }
}
