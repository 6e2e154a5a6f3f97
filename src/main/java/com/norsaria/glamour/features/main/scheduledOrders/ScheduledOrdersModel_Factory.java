/*
 * Builds ScheduledOrdersModel objects for Dagger. The two providers are only stored by the
 * constructor and by create; values are drawn from them when get runs and handed to newInstance,
 * which calls the model's constructor directly. newInstance also lets a caller that already holds
 * both values build a model without providers.
 */
package com.norsaria.glamour.features.main.scheduledOrders;

import com.norsaria.glamour.data.manager.DataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduledOrdersModel_Factory implements Factory<ScheduledOrdersModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public ScheduledOrdersModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ScheduledOrdersModel get() {
    // A new model comes from every call; the repository is read before the coroutine context.
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static ScheduledOrdersModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new ScheduledOrdersModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static ScheduledOrdersModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new ScheduledOrdersModel(dataRepository, coroutineContext);
  }
}
