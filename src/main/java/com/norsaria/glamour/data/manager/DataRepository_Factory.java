/*
 * Builds DataRepository objects from a remote and a local repository. The factory keeps one
 * provider for each. Each get() asks both providers for a value and passes them, remote first, to
 * newInstance, which calls the constructor. Code that already holds both repositories can call
 * newInstance directly and skip the providers.
 */
package com.norsaria.glamour.data.manager;

import com.norsaria.glamour.data.local.LocalRepository;
import com.norsaria.glamour.data.network.control.RemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public DataRepository_Factory(Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public DataRepository get() {
    // Both providers are asked again on every call, so whether the repositories are shared depends
    // on how those providers are scoped.
    return newInstance(remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static DataRepository_Factory create(Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new DataRepository_Factory(remoteRepositoryProvider, localRepositoryProvider);
  }

  public static DataRepository newInstance(RemoteRepository remoteRepository,
      LocalRepository localRepository) {
    return new DataRepository(remoteRepository, localRepository);
  }
}
