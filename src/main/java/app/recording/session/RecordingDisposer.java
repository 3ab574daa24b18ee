package app.recording.session;

import io.reactivex.functions.Consumer;

/** A stopped state (false) marks the coordinator as no longer recording. */
public class RecordingDisposer implements Consumer<Boolean> {

    public final RecordingCoordinator coordinator;

    public RecordingDisposer(RecordingCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void accept(Boolean recording) {
        if (!recording) {
            coordinator.isRecording = false;
        }
    }
}
