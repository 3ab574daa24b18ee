package app.stream.listeners;

import com.selrevel.refactor.stream.activities.StreamingActivity;

/* Hilt injector for StreamingActivity */
public interface StreamingComponent {
    /**
     * Called at most once per activity instance, guarded by the injected flag in
     * HiltStreamingInjector.
     */
    void inject(StreamingActivity streamingActivity);
}
