/*
 * Exposes KeyModule's key string as a Provider. InstanceHolder creates the one shared factory
 * instance on first use.
 */
package com.selrevel.refactor.selrevel.report;

import java.util.Objects;

import javax.inject.Provider;

public final class ReportViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ReportViewModel_HiltModules.KeyModule.provide();
    // KeyModule.provide returns a string literal, so this check cannot fail as the code stands.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final ReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
