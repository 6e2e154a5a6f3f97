/*
 * Gives Dagger HomeViewModel instances. get asks each of its two providers for a value on every
 * call and passes the values through newInstance to the view model's constructor. create wraps a
 * pair of providers. newInstance builds directly from values that are already resolved.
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
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public HomeViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public HomeViewModel get() {
    // The providers are read on each get call, so their scoping decides whether instances are
    // shared.
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new HomeViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static HomeViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new HomeViewModel(dataRepository, coroutineContext);
  }
}
