/*
 * Runnable that records one user step on an AnalyticsLogger from a type, name, step type and body
 * fixed at construction.
 */
package app.usersteps;

public final class ManagerCallTask implements Runnable {
    public final String body;
    public final String name;
    public final String stepType;
    public final String type;
    public final AnalyticsLogger logger;

    public ManagerCallTask(AnalyticsLogger analyticsLogger, String type, String name, String stepType, String body) {
        this.logger = analyticsLogger;
        this.type = type;
        this.name = name;
        this.stepType = stepType;
        this.body = body;
    }

    @Override
    public final void run() {
        AnalyticsLogger analyticsLogger = this.logger;
        // The screen name is read when the task runs, not when it is created, so it reflects the
        // recorder's state at run time.
        String screenName = analyticsLogger.stepRecorder.getCapturingEnabledScreename();
        analyticsLogger.recordStep(screenName, this.type, this.name, this.stepType, this.body);
    }
}
