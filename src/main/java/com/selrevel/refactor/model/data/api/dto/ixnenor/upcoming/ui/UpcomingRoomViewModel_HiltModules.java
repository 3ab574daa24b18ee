/*
 * Holds two nested modules: BindsModule exposes UpcomingRoomViewModel as a ViewModel, and
 * KeyModule's provide always returns true. The private constructors keep all three classes from
 * being instantiated.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.ui;

import androidx.lifecycle.ViewModel;

public final class UpcomingRoomViewModel_HiltModules {
  private UpcomingRoomViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpcomingRoomViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
