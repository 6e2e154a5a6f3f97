/*
 * Makes FinancialAccountModule instances available to Dagger, building each one from a
 * DataRepository and a CoroutineContext taken from stored providers. get() does the resolving and
 * newInstance() does the constructing, so the constructor call lives in one static method.
 */
package com.norsaria.glamour.features.main.financialAccount;

import com.norsaria.glamour.data.manager.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinancialAccountModule_Factory implements Factory<FinancialAccountModule> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public FinancialAccountModule_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  // No instance is kept between calls: two get() calls yield two separate FinancialAccountModule
  // objects, each built from fresh provider reads.
  @Override
  public FinancialAccountModule get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static FinancialAccountModule_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new FinancialAccountModule_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static FinancialAccountModule newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new FinancialAccountModule(dataRepository, coroutineContext);
  }
}
