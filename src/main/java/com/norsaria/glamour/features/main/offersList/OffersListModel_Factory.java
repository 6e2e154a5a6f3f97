/*
 * Creates OffersListModel objects for Dagger. get() resolves the stored DataRepository and
 * CoroutineContext providers at the moment of the call and hands both values to the model's
 * constructor through newInstance(). create() is the static entry point that wraps the two
 * providers.
 */
package com.norsaria.glamour.features.main.offersList;

import com.norsaria.glamour.data.manager.DataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OffersListModel_Factory implements Factory<OffersListModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public OffersListModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  // Each call resolves both providers again and constructs a new OffersListModel, so no instance
  // is cached here.
  @Override
  public OffersListModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static OffersListModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new OffersListModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static OffersListModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new OffersListModel(dataRepository, coroutineContext);
  }
}
