/*
 * Supplies ServiceGenerator objects, which need no dependencies. create returns one shared factory
 * kept in InstanceHolder, while each get() call builds a fresh ServiceGenerator.
 */
package com.norsaria.glamour.data.network.control;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceGenerator_Factory implements Factory<ServiceGenerator> {
  @Override
  public ServiceGenerator get() {
    return newInstance();
  }

  public static ServiceGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceGenerator newInstance() {
    return new ServiceGenerator();
  }

  // The holder class is loaded on the first create() call, so the single factory is made lazily
  // and only once.
  private static final class InstanceHolder {
    private static final ServiceGenerator_Factory INSTANCE = new ServiceGenerator_Factory();
  }
}
