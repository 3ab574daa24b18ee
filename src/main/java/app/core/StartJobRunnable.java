package app.core;

import app.media2.CoreUtils;

/**
 * Runs one job of a BackgroundTask; a job that fails is logged under its name instead of ending
 * its executor's thread.
 */
public class StartJobRunnable implements Runnable {

    public final String jobName;
    public final Runnable job;

    public StartJobRunnable(String jobName, Runnable job) {
        this.jobName = jobName;
        this.job = job;
    }

    @Override
    public void run() {
        try {
            job.run();
        } catch (Exception e) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "Job " + jobName + " failed", e);
        }
    }
}
