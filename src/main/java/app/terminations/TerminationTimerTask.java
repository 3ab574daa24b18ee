package app.terminations;

import com.instabug.terminations.TerminationsDetectorService;

import java.util.TimerTask;

public final class TerminationTimerTask extends TimerTask {
    public final TerminationsDetectorService.DetectorHandler task;

    public TerminationTimerTask(TerminationsDetectorService.DetectorHandler task) {
        this.task = task;
    }

    /**
     * The app stayed in the background: the detector stops (with the SDK's context).
     */
    @Override
    public void run() {
        this.task.clearDetector(null);
    }
}
