/*
 * Builds ReportViewModel instances for Dagger. get pulls a ReportUseCase from the provider on
 * every call and passes it to a new view model, so nothing is cached here.
 */
package com.selrevel.refactor.selrevel.report;

import app.di.ReportUseCase;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Provider {
  private final Provider<ReportUseCase> reportUseCaseProvider;

  public ReportViewModel_Factory(Provider<ReportUseCase> reportUseCaseProvider) {
    this.reportUseCaseProvider = reportUseCaseProvider;
  }

  @Override
  public ReportViewModel get() {
    return newInstance(reportUseCaseProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<ReportUseCase> reportUseCaseProvider) {
    return new ReportViewModel_Factory(reportUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds a ReportUseCase can build a view model without a
   * factory.
   */
  public static ReportViewModel newInstance(ReportUseCase reportUseCase) {
    return new ReportViewModel(reportUseCase);
  }
}
