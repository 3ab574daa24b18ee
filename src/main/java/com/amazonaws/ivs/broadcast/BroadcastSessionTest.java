package com.amazonaws.ivs.broadcast;

/*
 Communicates the status of a running recommendedVideoSettings test
 to the listener
 */
public class BroadcastSessionTest {
    public enum Status {
        CONNECTING, // Awaiting a connection to the ingest
        TESTING, // Test is active
        SUCCESS, // Test was successful
        ERROR,
    }
    public static class Result {
        public final float progress; // Between 0 and 1
        public final Status status;
        // The result of the test if it was successful
        public final BroadcastConfiguration.Video[] recommendations;
        public final BroadcastException exception;

        public Result(float progress, Status status, BroadcastConfiguration.Video[] recs, BroadcastException err) {
            this.progress = progress;
            this.status = status;
            this.recommendations = recs;
            this.exception = err;
        }
    }
    private final long handle;
    /**
     * Stays null until attachListener is called; results arriving before then are dropped.
     */
    private TypedLambda<Result> listener;

    private native void cancelImpl(long context);

    /**
     * The handle stays fixed for the object's life and is what cancelImpl receives.
     */
    public BroadcastSessionTest(long handle) {
        this.handle = handle;
    }

    public void attachListener(TypedLambda<Result> listener) {
        this.listener = listener;
    }

    /**
     * Cancel the recommended video settings test, if it is currently running.
     */
    public void cancel() {
        cancelImpl(handle);
    }

    /**
     * Invoked on whatever thread calls it; nothing here switches threads.
     */
    public void onNewResult(Result result) {
        if (listener != null) {
            listener.op(result);
        }
    }
}
