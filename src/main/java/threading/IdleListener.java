package threading;

/** Told when a named executor has run all its queued tasks. */
public interface IdleListener {
    void onIdle(String executorName);
}
