/*
 * Gives Dagger HomeActivityViewModel instances. get asks each of its two providers for a value on
 * every call and passes the values through newInstance to the view model's constructor. create
 * wraps a pair of providers. newInstance builds directly from values that are already resolved.
 */
package com.norsaria.glamour.features.main.homeSalon;

import com.norsaria.glamour.data.manager.DataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public HomeActivityViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // The providers are read when get is called, not when the factory is built. Whether two calls
    // share a repository depends on how the providers are scoped.
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static HomeActivityViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new HomeActivityViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static HomeActivityViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new HomeActivityViewModel(dataRepository, coroutineContext);
  }
}
