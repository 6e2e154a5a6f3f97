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
    // Both providers are asked each time, repository first, so whether the repository and context
    // are shared is set by their bindings, not here.
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static PaymentMethodsViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new PaymentMethodsViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  // Builds from values already obtained, bypassing providers.
  public static PaymentMethodsViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new PaymentMethodsViewModel(dataRepository, coroutineContext);
  }
}
