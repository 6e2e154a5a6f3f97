/*
 * Builds WebViewViewModel objects for Dagger from a DataRepository provider and a CoroutineContext
 * provider. The providers are stored as final fields and read only in get(). get() then forwards
 * both values to newInstance(), which constructs a new view model on every call.
 */
package com.norsaria.glamour.features.main.payment;

import com.norsaria.glamour.data.manager.DataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public WebViewViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public WebViewViewModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  // Static factory that keeps the two providers unresolved until get() runs.
  public static WebViewViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new WebViewViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static WebViewViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new WebViewViewModel(dataRepository, coroutineContext);
  }
}
