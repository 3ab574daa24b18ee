/*
 * Runnable that flushes the steps of its listener's AnalyticsLogger; a session finish queues it.
 */
package app.usersteps;

public final class BackgroundTask implements Runnable {
    public final SessionStepListener listener;

    public BackgroundTask(SessionStepListener sessionStepListener) {
        this.listener = sessionStepListener;
    }

    @Override
    public final void run() {
        AnalyticsLogger analyticsLogger = this.listener.manager;
        AnalyticsLogger.flushSteps(analyticsLogger);
    }
}
