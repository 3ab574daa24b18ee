package com.amazonaws.ivs.broadcast;

import android.content.Context;

import java.util.Locale;

public class BroadcastSession extends Session implements Releasable {
    private Listener listener;

    static {
        // Loads the native library when the class is first initialized, before any native method
        // below can run.
        Platform.loadBroadcastLibrary();
    }

    public static String getBuildInfo() {
        return "coreIvs release";
    }

    /**
     * Broadcast session state
     */
    public enum State {
        INVALID,
        DISCONNECTED, // Not broadcasting
        CONNECTING,
        CONNECTED, // Broadcasting
        ERROR,
    }

    /**
     * Describes automatic retry states
     */
    public enum RetryState {
        NOT_RETRYING,
        WAITING_FOR_INTERNET,
        WAITING_FOR_BACKOFF_TIMER,
        RETRYING,
        SUCCESS,
        FAILURE
    }

    /**
     * Provides state and error information about the current session
     */
    public abstract static class Listener extends Session.SessionListener {
        @Override
        public void onAnalyticsEvent(String eventName, String details) {}

        public void onBroadcastQualityChanged(double quality) {}

        @Override
        public void onDeviceAdded(Device.Descriptor descriptor) {}

        @Override
        public void onDeviceRemoved(Device.Descriptor descriptor) {}

        /**
         * Broadcaster error messages.  Use {@link BroadcastException#getDetail()} to obtain more details.
         * This callback will always be invoked on the thread that was used to initialize the {@link BroadcastSession}.
         */
        @Override
        public abstract void onError(BroadcastException error);

        public void onNetworkHealthChanged(double health) {}

        public void onRetryStateChanged(RetryState state) {}

        /**
         * Broadcast session state changed callback.  Different state possible are:
         * INVALID, DISCONNECTED, CONNECTING, CONNECTED, ERROR.
         * This callback will always be invoked on the thread that was used to initialize the {@link BroadcastSession}.
         * @param state New broadcaster state
         */
        public abstract void onStateChanged(State state);

        /**
         * Callback for quality and performance monitoring.
         */
        public void onTransmissionStatsChanged(TransmissionStats transmissionStats) {}
    }

    public native static String getVersion();

    private native void startImpl(long context, String endpoint, String key);
    private native void stopImpl(long context);
    private native long instantiate(Context androidContext, String packageName, BroadcastConfiguration config, String logLevel);
    private native boolean sendTimedMetadata(long context, String data);

    @Override
    public native void releaseImpl(long context);

    private native BroadcastSessionTest recommendedVideoSettingsImpl(long context, String endpoint, String key, double testLengthSeconds);

    public BroadcastSession(Context context, Listener listener, BroadcastConfiguration config, Device.Descriptor[] initialDevices) {
        super(context, listener);
        this.listener = listener;
        String packageName = context.getPackageName();
        String logLevel = config.logLevel.toString().toLowerCase(Locale.ROOT);
        handle = instantiate(context, packageName, config, logLevel);
        initMixer();
        // If native instantiation failed, the constructor returns early. No initial devices are
        // attached and device callbacks are not set up, but the object still exists.
        if (!isReady()) {
            Logging.e("JNI instantiation failed");
            return;
        }
        if (initialDevices != null) {
            for (Device.Descriptor descriptor : initialDevices) {
                attachDevice(descriptor, null);
            }
        }
        initDeviceCallbacks();
    }

    @Override
    public synchronized void checkCurrentThread(boolean requireExecutor) {
        long currentThreadId = Thread.currentThread().getId();
        // A call passes from the creating thread, or also from the session executor thread when
        // requireExecutor is true.
        if (currentThreadId != targetThreadId
            && (!requireExecutor || currentThreadId != Session.executorThreadId)) {
            // Tear down the encoders, but don't release the Broadcast object.
            if (isReady(handle)) {
                stopImpl(handle);
            }
            BroadcastException error = new BroadcastException(
                    "BroadcastSession",
                    ErrorType.ERROR_WRONG_THREAD, 0,
                    "Broadcast API called from a thread other than the one it was created on", true);
            // With a listener, the violation is reported as a fatal error and the call continues.
            // Without one, the exception is thrown to the caller.
            if (this.listener != null) {
                this.listener.onError(error);
            } else {
                throw error;
            }
        }
    }

    /**
     * Runs a recommended video settings test to see what video settings are supported
     * by the current networking setup.
     * <p>
     * The callback is invoked on the thread in which the Broadcast object was created.
     *
     * @param endpoint The ingest endpoint
     * @param key The broadcast key
     * @param testLengthSeconds Length of the test in seconds
     * @param listener The callback to handle the results of the test
     * @return the {@link BroadcastSessionTest} object that was created
     * @throws BroadcastException if the Broadcast object is not ready at the time the test was run
     */
    public BroadcastSessionTest recommendedVideoSettings(
            String endpoint, String key, double testLengthSeconds,
            TypedLambda<BroadcastSessionTest.Result> listener) {
        checkCurrentThread();
        if (!isReady()) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_STATE, 0, "Not ready", false);
        }
        BroadcastSessionTest task = recommendedVideoSettingsImpl(
                handle,
                endpoint,
                key,
                testLengthSeconds);
        // The native call can return null; then no listener is attached and null is returned to
        // the caller.
        if (task != null) {
            task.attachListener(listener);
        }
        return task;
    }

    /**
     * Runs a recommended video settings test to see what video settings are supported
     * by the current networking setup.
     * <p>
     * The callback is invoked on the thread in which the Broadcast object was created.
     *
     * @param endpoint The ingest endpoint
     * @param key The broadcast key
     * @param listener The callback to handle the results of the test
     * @return the {@link BroadcastSessionTest} object that was created
     * @throws BroadcastException if the Broadcast object is not ready at the time the test was run
     */
    public BroadcastSessionTest recommendedVideoSettings(
            String endpoint, String key,
            TypedLambda<BroadcastSessionTest.Result> listener) {
        checkCurrentThread();
        // The default test length is 8 seconds.
        return recommendedVideoSettings(endpoint, key, 8.0, listener);
    }

    public boolean sendTimedMetadata(String data) {
        checkCurrentThread();

        return sendTimedMetadata(getHandle(), data);
    }

    /**
     * Set the listener instance to receive session states and errors. It is important to avoid
     * blocking in the listener callback.
     * @param listener Instance of the session listener
     */
    public void setListener(Listener listener) {
        super.setListener(listener);
        // Keeps the local field in step with the base class, so thread-violation errors go to the
        // new listener.
        this.listener = listener;
    }

    public void start(String endpoint, String key) {
        checkCurrentThread();
        // A session that is not ready is rejected before reaching native code.
        if (!isReady()) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_STATE, 0, "Not ready", false);
        }
        startImpl(getHandle(), endpoint, key);
    }

    public void stop() {
        checkCurrentThread();
        stopImpl(getHandle());
    }
}
