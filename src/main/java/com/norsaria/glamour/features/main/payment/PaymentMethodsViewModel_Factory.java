/*
 * Produces PaymentMethodsViewModel instances for Dagger. A DataRepository provider and a
 * CoroutineContext provider are held unchanged from construction. Each get() asks both providers
 * for a value and passes the pair to newInstance(), which calls the view model's constructor.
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
public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public PaymentMethodsViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  // Only wraps the providers; nothing is resolved until get() is called.
  public static PaymentMethodsViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new PaymentMethodsViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  // Direct constructor call for callers that already have a repository and a coroutine context in
  // hand.
  public static PaymentMethodsViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new PaymentMethodsViewModel(dataRepository, coroutineContext);
  }
}
