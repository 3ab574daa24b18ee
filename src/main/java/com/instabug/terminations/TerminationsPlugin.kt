/*
 * Connects the terminations DetectorHandler to the plugin lifecycle. start and wake try to start
 * the detector, and start also subscribes to activity and SDK events through the operations
 * executor. stop disposes those subscriptions and clears the detector, and sleep schedules a
 * TerminationTimerTask for later. An activity STARTED event queues a TerminationValidator and
 * forces a start attempt. SDK feature and network events start the detector, clear it or sync,
 * depending on the enabled setting read from the provider.
 */
package com.instabug.terminations

import android.Manifest
import android.content.Context
import androidx.core.content.ContextCompat
import app.core.FeatureFlags
import com.instabug.library.core.eventbus.ActivityEventsHub
import app.capture.util.SdkUtils
import app.capture.util.TypedValue2
import com.instabug.library.core.plugin.Plugin
import com.instabug.library.tracking.ActivityLifeCycleEvent
import app.media2.CoreUtils
import com.instabug.terminations.TerminationsDetectorService.DetectorHandler
import app.terminations.TerminationCleaner
import app.terminations.TerminationTimerTask
import app.terminations.TerminationValidator
import app.terminations.provider.TerminationProvider
import io.reactivex.disposables.Disposable
import java.util.Timer

/**
 * Plugin that drives the terminations [DetectorHandler] from activity lifecycle and SDK events.
 */
class TerminationsPlugin : Plugin() {

    /**
     * Built on first use by DetectorHandlerFactory, which returns the provider-cached handler, so
     * this plugin shares it with any other caller of that factory.
     */
    private val detectorHandler: DetectorHandler by lazy(
        DetectorHandlerFactory()
    )

    /**
     * Each field is set only by subscribeToEvents and reset to null by unsubscribeFromEvents after
     * it is disposed.
     */
    private var lifecycleDisposable: Disposable? = null
    private var sdkEventsDisposable: Disposable? = null

    override fun getLastActivityTime(): Long = -1L

    /**
     * Reads isSyncEnabled from the provider settings on each call rather than caching it, so every
     * check sees the current setting.
     */
    override fun isFeatureEnabled(): Boolean = TerminationProvider.INSTANCE.getSettings().isSyncEnabled

    /**
     * Starts the detector if possible, then subscribes to events on the operations executor.
     *
     * @param context the current context
     */
    override fun start(context: Context?) {
        startDetectorIfPossible(context = context)

        // Subscribing is handed to the operations executor, so start returns before the
        // subscriptions exist.
        TerminationProvider.INSTANCE.getOperationsExecutor().execute {
            this@TerminationsPlugin.subscribeToEvents()
        }
    }

    /**
     * This method is responsible for unsubscribing from events,
     * and clearing the DetectorHandler
     *
     * @see unsubscribeFromEvents
     */
    override fun stop() {
        unsubscribeFromEvents()
        (detectorHandler).clearDetector()
    }

    /**
     * Restarts the detector if possible when the library wakes up.
     */
    override fun wake() {
        startDetectorIfPossible()
    }

    /**
     * Replaces any pending terminator timer with one that runs the terminator task after 75 seconds.
     */
    override fun sleep() {
        val handler = detectorHandler
        // Cancelling the previous timer first means repeated sleep calls leave only the most
        // recent one pending.
        handler.terminatorTimer?.cancel()
        // Every sleep creates a new Timer, which runs its task on its own thread. The timer is
        // stored on the handler so the next sleep can cancel it.
        val timer = Timer()
        timer.schedule(TerminationTimerTask(handler), 75000L)
        handler.terminatorTimer = timer
        CoreUtils.logDebug("IBG-CR", "Scheduled terminations detector terminator.")
    }

    private fun getTasksPermissionStatus(context: Context): Int {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.GET_TASKS)
    }

    /**
     * @see getTasksPermissionStatus
     */
    private fun isTasksPermissionGranted(context: Context?): Boolean {
        return true
    }

    /**
     * Starts the detector handler when features are available (or [force] is set),
     * the feature is enabled and the tasks permission is granted.
     */
    @Synchronized
    private fun startDetectorIfPossible(
        context: Context? = null,
        force: Boolean = false
    ) {
        // Runs synchronized on the plugin, so start, wake and the event callbacks check and start
        // one at a time. force bypasses only the FeatureFlags.count() test. For example, an
        // activity STARTED event passes force = true and can start the detector even when the
        // count is 0, as long as the feature is still enabled.
        if (
            (FeatureFlags.count() > 0 || force) &&
            isFeatureEnabled() &&
            isTasksPermissionGranted(context)
        ) {
            // context is null here unless the call comes from start, because wake and both event
            // callbacks pass none.
            detectorHandler.startDetector(context)
        }
    }

    private fun subscribeToEvents() {
        lifecycleDisposable = ActivityEventsHub.get()
            .subscribe(onActivityEvent)

        sdkEventsDisposable = SdkUtils
            .subscribeWithCallback(onSdkEvent)
    }

    private fun unsubscribeFromEvents() {
        lifecycleDisposable ?: return
        lifecycleDisposable!!
            .dispose()

        // Nulling each field after disposing it makes a repeated stop skip the dispose call.
        lifecycleDisposable = null

        sdkEventsDisposable ?: return
        sdkEventsDisposable!!
            .dispose()

        sdkEventsDisposable = null
    }

    private val onActivityEvent: (ActivityLifeCycleEvent) -> Unit = { activityEvent ->
        if (activityEvent == ActivityLifeCycleEvent.STARTED) {
            // The validator is queued on the operations executor, while the forced start runs
            // right away on the thread that delivered the event.
            TerminationProvider.INSTANCE.getOperationsExecutor().execute(TerminationValidator(TerminationProvider.INSTANCE))
            startDetectorIfPossible(force = true)
        }
    }

    private val onSdkEvent: (TypedValue2) -> Unit = { sdkEvent ->
        when (sdkEvent.type) {
            "featuresFetched" -> {
                CoreUtils.logDebug("IBG-CR", "Terminations received config")

                TerminationProvider.INSTANCE.getSettings().isFeatureEnabled(sdkEvent.value)
            }
            "features" -> {
                CoreUtils.logDebug("IBG-CR", "Terminations received config change")
                // Re-reads the enabled setting after a config change. When it is true, the
                // detector starts if the other checks pass. When it is false, the detector is
                // cleared first and then a TerminationCleaner is queued.
                when (
                    isFeatureEnabled()
                ) {
                    true -> {
                        startDetectorIfPossible()
                    }
                    false -> {
                        CoreUtils.logDebug(
                            "IBG-CR",
                            "Terminations is disabled, clearing.."
                        )
                        detectorHandler.clearDetector()
                        TerminationProvider.INSTANCE.getOperationsExecutor().execute(TerminationCleaner(TerminationProvider.INSTANCE))
                    }
                }
            }
            "network" -> {
                // Only the activated value is handled, so any other network value does nothing.
                when (sdkEvent.value) {
                    "activated" -> {
                        CoreUtils.logDebug(
                            "IBG-CR",
                            "Terminations received network activated"
                        )
                        when (isFeatureEnabled()) {
                            true -> {
                                // Syncs through the provider's persister only while the feature is
                                // enabled.
                                TerminationProvider.INSTANCE.getPersister().sync()
                            }
                            false -> Unit
                        }
                    }
                }
            }
        }
    }
}
