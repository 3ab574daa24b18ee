/*
 * Runs fatal-hang detection as an SDK plugin. start subscribes to SDK events on the shared
 * executor, and stop disposes of that subscription. wake and sleep start and stop a detector
 * thread kept in fatalHangDetectorThread. A feature event with value fetched or updated starts
 * detection when the feature is enabled, and otherwise stops it and clears cached hangs. A network
 * activated event triggers a sync, and each hang the detector reports is cached and then synced.
 */
package com.instabug.fatalhangs

import android.content.Context
import com.instabug.library.Feature
import kotlin.jvm.functions.Function1
import sdk.modules.fatalhangs.Interpolator2
import sdk.modules.fatalhangs.di.NetworkManagerHolder
import sdk.modules.fatalhangs.model.FatalHang
import app.core.ContextProvider2
import sdk.modules.library.core.FeatureFlags
import app.capture.util.SdkUtils
import sdk.modules.library.core.plugin.DataDisposalPlugin
import app.media2.CoreUtils
import x.e.w.a

class FatalHangsPlugin : DataDisposalPlugin() {

    /**
     * Null means no detector is running. Starting one requires this to be null, and stopping
     * resets it to null.
     */
    private var fatalHangDetectorThread: Thread? = null

    /**
     * Handle returned by the event subscription. It is null before start's task runs and after
     * stop.
     */
    private var disposable: a? = null

    /**
     * The hang is cached first, so it stays stored even when syncFatalHangs skips syncing because
     * the feature is off.
     */
    private val onFatalHangDetectedCallback: Function1<FatalHang, Unit> =
        { fatalHang: FatalHang ->
            NetworkManagerHolder.cacheManager.insert(fatalHang, ContextProvider2.getContext())
            syncFatalHangs()
        }

    private fun startFatalHangsDetectionIfPossible() {
        // All three checks must pass: the feature is enabled, no detector is already stored, and
        // at least one activity has started. Otherwise the call does nothing.
        if (isFeatureEnabled() && fatalHangDetectorThread == null && hasStartedActivities()) {
            // The detector thread is started before it is stored.
            fatalHangDetectorThread = Interpolator2(onFatalHangDetectedCallback).also { it.start() }
        }
    }

    private fun clearCachedFatalHangs() {
        val executor = NetworkManagerHolder.executor

        // With no executor, the clear is skipped rather than run inline.
        executor?.execute {
            NetworkManagerHolder.cacheManager.clearAll(ContextProvider2.getContext())
        }
    }

    private fun hasStartedActivities(): Boolean {
        return FeatureFlags.getStartedActivitiesCount() > 0
    }

    /**
     * Always returns -1, since this class records no activity time.
     */
    override fun getLastActivityTime(): Long {
        return -1
    }

    private fun stopFatalHangsDetection() {
        // Interrupting only signals the thread. Clearing the field lets a later wake or feature
        // event start a new detector.
        fatalHangDetectorThread?.interrupt()
        fatalHangDetectorThread = null
    }

    private fun subscribeOnSDKEvents() {
        // Only feature events and network activated events act. Any other type is ignored.
        disposable = SdkUtils.subscribeWithCallback { event ->
            if (event.type == "features") {
                CoreUtils.logVerbose(
                    TAG,
                    "FEATURE event with value ${event.value} received")
                // Other feature values are only logged.
                if (event.value == "fetched" || event.value == "updated") {
                    if (isFeatureEnabled()) {
                        startFatalHangsDetectionIfPossible()
                    } else {
                        stopFatalHangsDetection()
                        clearCachedFatalHangs()
                    }
                }
            } else if (event.type == "network" && event.value == "activated") {
                val executor = NetworkManagerHolder.executor
                executor?.execute {
                    // The sync runs on the executor, not on the event callback's thread. With no
                    // executor it is skipped.
                    syncFatalHangs()
                }
            }
        }
    }

    private fun syncFatalHangs() {
        // String literals are interned, so every plugin instance locks the same object and syncs
        // never overlap.
        synchronized("FatalHangsPlugin") {
            // The feature is checked again under the lock, so a hang cached after disabling is
            // kept but not synced.
            if (isFeatureEnabled()) {
                val synchronizer = NetworkManagerHolder.syncManager
                synchronizer.sync()
            }
        }
    }

    override fun isFeatureEnabled(): Boolean {
        // Needs crash reporting enabled and fatal hangs available. If either is missing, this
        // returns false.
        return FeatureFlags.isFeatureEnabled(Feature.CRASH_REPORTING) && FeatureFlags.isFeatureAvailable(Feature.FATAL_HANGS)
    }

    override fun sleep() {
        // The event subscription stays active while asleep; only stop removes it.
        stopFatalHangsDetection()
    }

    override fun start(context: Context) {
        val executor = NetworkManagerHolder.executor
        // Subscription happens later, on the executor. If the executor is null, no events are ever
        // received.
        executor?.execute {
            subscribeOnSDKEvents()
        }
    }

    override fun stop() {
        // The detector thread keeps running here, since only sleep or a disabling feature event
        // stops it.
        disposable?.dispose()
        disposable = null
    }

    override fun wake() {
        // Does nothing when a detector already exists or when the feature or activity checks fail.
        startFatalHangsDetectionIfPossible()
    }

    companion object {
        private const val TAG = "FatalHangsPlugin"
    }
}
