package com.selrevel.refactor.selrevel.report;

/**
 * Implemented by the activity component to fill the report activity's injected fields.
 */
public interface ReportActivity_GeneratedInjector {
    void injectReportActivity(ReportActivity reportActivity);
}
