/*
 * Holds the Hilt bindings for ReportViewModel. BindsModule maps the view model to ViewModel, and
 * KeyModule supplies a string key equal to the class's fully qualified name.
 */
package com.selrevel.refactor.selrevel.report;

import androidx.lifecycle.ViewModel;

public final class ReportViewModel_HiltModules {
  private ReportViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.selrevel.refactor.selrevel.report.ReportViewModel";
    }
  }
}
