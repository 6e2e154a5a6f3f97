/*
 * Builds UpdateProfileViewModel objects for Dagger. create and the constructor just keep the two
 * providers. Each get draws one repository and one coroutine context from them and gives both to
 * newInstance, which calls the view model's constructor. Keeping providers, not values, means the
 * values are fetched only when a view model is actually built.
 */
package com.norsaria.glamour.features.main.updateProfile;

import com.norsaria.glamour.data.manager.DataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateProfileViewModel_Factory implements Factory<UpdateProfileViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public UpdateProfileViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public UpdateProfileViewModel get() {
    // Every call makes a fresh view model; the arguments are fetched in the constructor's order,
    // repository first.
    return newInstance(dataRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static UpdateProfileViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new UpdateProfileViewModel_Factory(dataRepositoryProvider, coroutineContextProvider);
  }

  public static UpdateProfileViewModel newInstance(DataRepository dataRepository,
      CoroutineContext coroutineContext) {
    return new UpdateProfileViewModel(dataRepository, coroutineContext);
  }
}
