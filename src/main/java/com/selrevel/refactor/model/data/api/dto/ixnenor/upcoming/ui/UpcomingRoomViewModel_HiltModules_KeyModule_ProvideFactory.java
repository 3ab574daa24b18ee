/*
 * get boxes the true value returned by UpcomingRoomViewModel_HiltModules.KeyModule.provide. create
 * never builds a new factory. It returns the single INSTANCE held by InstanceHolder, which the JVM
 * initializes only on first access.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.ui;

import dagger.internal.Factory;

public final class UpcomingRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get()  {
    return provide();
  }

  public static UpcomingRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return UpcomingRoomViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UpcomingRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpcomingRoomViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static UpcomingRoomViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
