/*
 * Builds NotificationsViewModel instances for Dagger from two providers, one for a DataRepository
 * and one for a CoroutineContext. The providers are kept as given and are read only inside get(),
 * which passes both values to newInstance(). newInstance() calls the constructor directly, so
 * every get() returns a fresh view model.
 */
package com.norsaria.glamour.features.main.notifications;

import com.norsaria.glamour.data.manager.DataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public NotificationsViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  // Stores the providers without calling them, so building the factory triggers no dependency
  // lookup.
  public static NotificationsViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new NotificationsViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static NotificationsViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new NotificationsViewModel(dataRepository, coroutineContext);
  }
}
