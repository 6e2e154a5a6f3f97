/*
 * Builds AccountViewModel objects for the Dagger graph from two providers, one for a
 * DataRepository and one for a CoroutineContext. The constructor only stores the providers and
 * resolves nothing. The values are read only when get() runs: it asks each provider for a value
 * and hands both to newInstance().
 */
package com.norsaria.glamour.features.account;

import com.norsaria.glamour.data.manager.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public AccountViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  // Every call builds a new AccountViewModel. The repository provider is queried before the
  // context provider, because Java evaluates arguments left to right.
  @Override
  public AccountViewModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new AccountViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static AccountViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new AccountViewModel(dataRepository, coroutineContext);
  }
}
