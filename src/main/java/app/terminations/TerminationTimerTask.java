package app.terminations;

import com.instabug.terminations.TerminationsDetectorService;

import java.util.TimerTask;

public final class TerminationTimerTask extends TimerTask {
    public final TerminationsDetectorService.b task;

    public TerminationTimerTask(TerminationsDetectorService.b task) {
        this.task = task;
    }

    /**
     * Each timer tick calls the service task with null and 1.
     */
    @Override
    public void run() {
        TerminationsDetectorService.b.a(this.task, null, 1);
    }
}
