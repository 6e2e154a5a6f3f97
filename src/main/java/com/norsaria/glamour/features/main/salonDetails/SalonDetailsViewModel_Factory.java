/*
 * Builds SalonDetailsViewModel objects for Dagger. The constructor only stores the two providers;
 * get asks each for a value and passes both to newInstance, which calls the view model's
 * constructor. Nothing is fetched from either provider until get runs, so create can be called
 * early without side effects.
 */
package com.norsaria.glamour.features.main.salonDetails;

import com.norsaria.glamour.data.manager.DataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalonDetailsViewModel_Factory implements Factory<SalonDetailsViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public SalonDetailsViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public SalonDetailsViewModel get() {
    // Each call builds a new view model, reading the repository first and then the coroutine
    // context, in the constructor's parameter order.
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static SalonDetailsViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new SalonDetailsViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static SalonDetailsViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new SalonDetailsViewModel(dataRepository, coroutineContext);
  }
}
