package app.recording.session;

/** Runs once the recording service had its second to start: the timer of the record button starts. */
public class RecordingStartTask implements Runnable {

    public final RecordingCoordinator coordinator;

    public RecordingStartTask(RecordingCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void run() {
        coordinator.onRecordingStarted();
    }
}
