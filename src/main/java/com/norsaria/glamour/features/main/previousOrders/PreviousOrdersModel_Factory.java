/*
 * Supplies PreviousOrdersModel instances to Dagger. get() obtains a DataRepository and a
 * CoroutineContext from the stored providers each time it runs and constructs a new model from
 * them through newInstance(). create() and the constructor only hold the providers, so nothing is
 * fetched before the first get().
 */
package com.norsaria.glamour.features.main.previousOrders;

import com.norsaria.glamour.data.manager.DataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviousOrdersModel_Factory implements Factory<PreviousOrdersModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public PreviousOrdersModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  // Reads the repository provider and then the context provider, so every call yields a separate
  // model.
  @Override
  public PreviousOrdersModel get() {
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static PreviousOrdersModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new PreviousOrdersModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static PreviousOrdersModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new PreviousOrdersModel(dataRepository, coroutineContext);
  }
}
