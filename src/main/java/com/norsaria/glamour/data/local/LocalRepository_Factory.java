/*
 * Supplies LocalRepository objects to Dagger. One shared factory object sits in a nested holder
 * class and is created when create() first reads it; every get() call builds a new repository.
 */
package com.norsaria.glamour.data.local;

import dagger.internal.Factory;

public final class LocalRepository_Factory implements Factory<LocalRepository> {
  @Override
  public LocalRepository get() {
    return newInstance();
  }

  public static LocalRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalRepository newInstance() {
    return new LocalRepository();
  }

  /**
   * The JVM runs class initialization once, so every create() call returns this one factory.
   */
  private static final class InstanceHolder {
    private static final LocalRepository_Factory INSTANCE = new LocalRepository_Factory();
  }
}
