/*
 * Builds RemoteRepository objects around a ServiceGenerator. get() takes a generator from the
 * stored provider on every call and hands it to newInstance, which runs the constructor.
 */
package com.norsaria.glamour.data.network.control;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRepository_Factory implements Factory<RemoteRepository> {
  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  public RemoteRepository_Factory(Provider<ServiceGenerator> serviceGeneratorProvider) {
    this.serviceGeneratorProvider = serviceGeneratorProvider;
  }

  @Override
  public RemoteRepository get() {
    return newInstance(serviceGeneratorProvider.get());
  }

  public static RemoteRepository_Factory create(
      Provider<ServiceGenerator> serviceGeneratorProvider) {
    // Each create() call returns a new factory wrapping the given provider, with no caching.
    return new RemoteRepository_Factory(serviceGeneratorProvider);
  }

  public static RemoteRepository newInstance(ServiceGenerator serviceGenerator) {
    return new RemoteRepository(serviceGenerator);
  }
}
