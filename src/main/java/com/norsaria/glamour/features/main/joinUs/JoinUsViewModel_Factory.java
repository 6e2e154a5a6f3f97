/*
 * Supplies JoinUsViewModel objects to Dagger. Every get() pulls a DataRepository and a
 * CoroutineContext from the two stored providers and passes them to the view model's constructor.
 * create() only wraps the providers and resolves neither of them, so no dependency is fetched
 * until get() runs.
 */
package com.norsaria.glamour.features.main.joinUs;

import com.norsaria.glamour.data.manager.DataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinUsViewModel_Factory implements Factory<JoinUsViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public JoinUsViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  // Both providers are read at call time, repository first, and a new JoinUsViewModel is built on
  // every call.
  @Override
  public JoinUsViewModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static JoinUsViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new JoinUsViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  // Builds the view model from values the caller already holds, without going through any
  // provider.
  public static JoinUsViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new JoinUsViewModel(dataRepository, coroutineContext);
  }
}
