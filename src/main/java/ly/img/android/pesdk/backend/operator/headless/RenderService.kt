/*
 * Runs editor exports inside a foreground Android service, keeps the queued jobs and reports their
 * combined progress in one shared notification. onStartCommand looks up a StateHandler by the id
 * carried in the intent, wraps it in a JobInfo and adds it under jobsLock to the companion-level
 * background or foreground list. Background jobs run one at a time, and each finished job starts
 * the next from notifyBackgroundExportDone; foreground jobs are followed through ProgressState
 * events. handleServiceShutdown stops the service only once both lists are empty, and work meant
 * for the service thread is posted through handler messages.
 */
package ly.img.android.pesdk.backend.operator.headless

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.selrevel.R
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.roundToInt
import ly.img.android.opengl.egl.GLThread
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import app.state.events.StateAccess
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.utils.SingletonReference
import intent.extras.IntentExtras
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.AppContext
import app.state.events.StateNameConsumer

/**
 * This Service can work in two modes.
 * 1. Background rendering
 *   Rendering is done one by one. When the current job is done the next one is started.
 *   For every job a result intent is broadcast. StateHandler and id are linked with a
 *   WeakReference, so the state has to be kept until the task is finished.
 *
 * 2. Foreground rendering
 *   The progress of the job is shown in the notification until the export is finished.
 */
open class RenderService : Service(), Handler.Callback {

    /**
     * One GLThread shared by runWithGlContext and handleServiceShutdown, created and started by
     * the factory on first use; the first lambda drops an instance that is no longer running.
     */
    private val glInstance = SingletonReference<GLThread>(
        { !it.isRunning },
        factory = { GLThread().apply { start() } }
    )

    /**
     * Created in onCreate with this service as its callback, so lambdas posted by
     * executeFromServiceThread reach handleMessage on the thread that created the service.
     */
    private lateinit var handler: Handler
    /**
     * Time in milliseconds of the last notification refresh; updateProgress skips any refresh that
     * comes sooner than PROGRESS_UPDATE_INTERVAL after it.
     */
    private var latestProgressUpdate: Long = 0
    /**
     * Start id of the newest onStartCommand that queued a job; passing it to stopSelfResult means
     * a newer start request keeps the service alive.
     */
    private var latestStartID: Int? = null
    /**
     * totalJobsStarted is the denominator of the overall progress, and each finished job adds a
     * full 1 through totalJobsDone.
     */
    private var totalJobsStarted = 0
    private var totalJobsDone = 0

    /**
     * Partial wake lock built on first access; because it is reference counted, every acquire
     * needs a matching release.
     */
    private val wakeLock: PowerManager.WakeLock by lazy {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RenderService_" + System.currentTimeMillis())
            .apply {
                setReferenceCounted(true)
            }
    }

    /**
     * Only a message whose obj is a no-argument lambda is run and reported as handled; anything
     * else returns false, so Handler falls back to its own handleMessage.
     */
    override fun handleMessage(msg: Message): Boolean {
        val obj = msg.obj
        if (obj is Function0<*>) {
            obj()
            return true
        }

        return false
    }

    /**
     * Wraps the job in an ExportWorker, which resolves its state objects at once, then sends the
     * started broadcast from the GL thread.
     */
    private fun startBackgroundExport(job: JobInfo) {
        val renderJob = ExportWorker(job, object : ExportCallback {})
        runWithGlContext { notifyBackgroundExportStarted(renderJob.job) }
        runWithGlContext { renderJob.exportLoop.run(this) }
    }

    /**
     * Gathers the state objects an export reads; exportLoop is built with this worker.
     */
    inner class ExportWorker(val job: JobInfo, val callback: ExportCallback) {

        lateinit var listener: StateNameConsumer
        /**
         * Reading job.stateHandler here forces its lazy value, so a background job's own
         * StateHandler is built when the worker is created.
         */
        val editorSaveState: EditorSaveState = job.stateHandler[EditorSaveState::class]
        val loadSettings: LoadSettings = job.stateHandler[LoadSettings::class]
        val progressState: ProgressState = job.progressState
        val exportLoop = ExportLoop(this)

        /**
         * Each loop step posts the progress refresh to the service thread, where the throttle
         * timestamp and notification are updated.
         */
        fun onLoop() {
            executeFromServiceThread(this@RenderService::updateProgress)
        }
    }

    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * A foreground job is tracked only through its ProgressState events; the listener stays
     * registered until EXPORT_FINISH arrives.
     */
    private fun handleForegroundJob(job: JobInfo) {
        if (job.isBackground) {
            throw IllegalStateException("registerForegroundJob needs a ForegroundJob")
        }

        val eventListener = object : StateNameConsumer {
            override fun acceptName(event: String) {
                if (event == "ProgressState.EXPORT_PROGRESS") {
                    // Each progress event renews the wake lock and asks for a throttled
                    // notification refresh.
                    keepDeviceAwake()
                    updateProgress()
                } else if (event == "ProgressState.EXPORT_FINISH") {
                    // On finish the listener is removed, the job leaves the foreground list and
                    // counts as done before the shutdown check runs.
                    job.stateHandler[ProgressState::class].removeCallback(this)
                    jobsLock.write {
                        foregroundJobs.remove(job)
                        totalJobsDone++
                    }
                    handleServiceShutdown()
                }
            }

        }
        job.progressState.addCallback(eventListener)
    }

    private fun handleServiceShutdown() {
        // The latest start id is returned only when both lists are empty; otherwise null, and the
        // service stays up.
        val startId: Int? = jobsLock.read {
            if (backgroundJobs.size == 0 && foregroundJobs.size == 0) {
                latestStartID
            } else null
        }

        if (startId != null) {
            // stopSelfResult returns false when a newer start id has arrived since, and then the
            // notification, counter, GL thread and wake lock are left untouched.
            if (stopSelfResult(startId)) {
                // The final notification is posted before the service leaves the foreground and is
                // then cancelled; the counter raised in onCreate is lowered here.
                notificationBuilder.setProgress(1, 1, true)
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
                stopForeground(false)
                notificationManager.cancel(NOTIFICATION_ID)
                RoxSaveOperation.backgroundTaskCount.decrementAndGet()
                glInstance.withValue { it.terminate() }
                releaseWakeLock()
            }
        }
    }

    /**
     * Acquires with a 10-second timeout. Since the lock is reference counted, a hold that already
     * existed is released after the new acquire: count 1 becomes 2, then 1 again, so only the
     * timeout is renewed.
     */
    fun keepDeviceAwake() {
        val isHeld = wakeLock.isHeld
        wakeLock.acquire(10000L)

        if (isHeld)
            wakeLock.release()
    }

    /**
     * Broadcasts an EXPORT_STARTED result with the job's action, product, source uri and settings;
     * a null broadcastPermission lets any receiver get it.
     */
    fun notifyBackgroundExportStarted(job: JobInfo) {
        if (!job.isBackground) {
            throw IllegalStateException("notifyBackgroundExportStarted needs a BackgroundJob")
        }

        val stateHandler = job.stateHandler
        val loadSettings = stateHandler.getStateModel(LoadSettings::class.java)
        val resultBuilder = EditorSDKResult.Builder2(EditorSDKResult.Status.EXPORT_STARTED)
        resultBuilder.setProduct(stateHandler.product)
        val sourceUri = loadSettings.source
        resultBuilder.setSourceUri(sourceUri)
        resultBuilder.setSettingsList(stateHandler.createSettingsListDump())
        val resultIntent = resultBuilder.intent
        resultIntent.action = job.action

        // Applies the same save-state update that onStartCommand applies when it queues a
        // background job.
        val saveState = stateHandler[EditorSaveState::class]
        saveState.isExporting = true

        saveState.notifyChanged("EditorSaveState.EXPORT_START", false)
        saveState.notifyChanged("EditorSaveState.EXPORT_START_IN_BACKGROUND", false)

        sendBroadcast(resultIntent, job.broadcastPermission)
    }

    /**
     * Broadcasts EXPORT_DONE, releases the job's StateHandler, removes the job from the queue and
     * then starts the next queued job or checks for shutdown.
     */
    fun notifyBackgroundExportDone(job: JobInfo) {
        if (!job.isBackground) {
            throw IllegalStateException("notifyExportDone needs a BackgroundJob")
        }

        var resultUri: Uri?
        var sourceUri: Uri?
        val stateHandler = job.stateHandler
        // The uris are read before stateHandler.release() below, which runs only after the intent
        // is built.
        run {
            val loadSettings = stateHandler.getStateModel(LoadSettings::class.java)
            val saveState = stateHandler.getStateModel(EditorSaveState::class.java)

            sourceUri = loadSettings.source
            resultUri = saveState.outputUri
        }

        val resultBuilder = EditorSDKResult.Builder2(EditorSDKResult.Status.EXPORT_DONE)
        resultBuilder.setSourceUri(sourceUri)
        resultUri?.let { uri ->
            IntentExtras.putExtra(resultBuilder.result.intent, resultBuilder.result.resultUriExtra.key, Uri::class, uri)
        }
        resultBuilder.setProduct(stateHandler.product)
        resultBuilder.setSettingsList(stateHandler.createSettingsListDump())
        val resultIntent = resultBuilder.intent
        resultIntent.action = job.action
        sendBroadcast(resultIntent, job.broadcastPermission)
        stateHandler.release()

        var nextJob: JobInfo? = null

        // Removal, the done counter and the choice of the next job share one write-lock section,
        // so onStartCommand's write-locked add sees either the old queue or the new one.
        jobsLock.write {
            backgroundJobs.remove(job)
            totalJobsDone++
            nextJob = backgroundJobs.firstOrNull()
        }

        if (nextJob != null) {
            // nextJob is a var captured by the lock lambda and cannot be smart-cast, so the elvis
            // return only satisfies the type; it was checked just above.
            startBackgroundExport(nextJob ?: return)
        } else {
            handleServiceShutdown()
        }
    }

    fun updateProgress() {
        var notificationBuilder = this.notificationBuilder
        // Setting the companion updateNotification to null turns progress refreshes off
        // completely.
        val updateNotification = updateNotification ?: return

        val time = System.currentTimeMillis()
        // With a 500 ms interval and the last refresh at 1000, a call at 1300 is skipped and one
        // at 1600 refreshes.
        if (time - latestProgressUpdate > PROGRESS_UPDATE_INTERVAL) {
            latestProgressUpdate = time

            // Progress is (done jobs + the running background job's fraction + each foreground
            // job's fraction) / started jobs; with 3 started, 1 done and the running job at 0.5,
            // that is 1.5 / 3 = 0.5.
            val progress: Float = jobsLock.read {
                var progressForAll = totalJobsDone.toFloat()

                // Only the first background job is running, so the queued ones add nothing until
                // they start.
                val job = backgroundJobs.firstOrNull()
                if (job != null) {
                    // coerceIn leaves NaN as it is, so takeIf turns NaN into null and the elvis
                    // adds 0.
                    progressForAll += job.stateHandler[ProgressState::class].progress
                        .coerceIn(0f, 1f)
                        .takeIf { it.isFinite() } ?: 0f
                }


                for (job in foregroundJobs) {

                    progressForAll += job.stateHandler[ProgressState::class].progress
                        .coerceIn(0f, 1f)
                        .takeIf { it.isFinite() } ?: 0f
                }

                progressForAll / totalJobsStarted
            }

            // With the default updateNotification, 0.5 becomes 50 of 100 on a determinate bar.
            notificationBuilder = updateNotification(notificationBuilder, progress)
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
        }

    }

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        handler = Handler(this)
        notificationManager = NotificationManagerCompat.from(this@RenderService)
        // Counter shared with RoxSaveOperation; it is lowered only in handleServiceShutdown after
        // stopSelfResult succeeds.
        RoxSaveOperation.backgroundTaskCount.incrementAndGet()

        // Notification channels exist from API 26 on; EXPORT_SERVICE_NAME serves as both the
        // channel id and the name the builder below refers to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the channel for the notification
            val nc = NotificationChannel(
                EXPORT_SERVICE_NAME,
                EXPORT_SERVICE_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                nc
            )
        }
        // The prepared builder goes through the createNotification hook, so changing that
        // companion var before the service starts customises the notification.
        notificationBuilder = createNotification(
            NotificationCompat.Builder(
                this,
                EXPORT_SERVICE_NAME
            ).apply {
                // Set the title of the notification
                setContentTitle(
                    this@RenderService.getString(R.string.imgly_export_title)
                )

                // Show an indeterminate progress bar
                setProgress(100, 0, true)

                setSmallIcon(R.drawable.imgly_headless_processing_icon)

                setSound(null)
            }
        )
        // Make the notification visible to the user
        startForeground(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Binding is not supported; clients start the service with intents only.
     */
    override fun onBind(intent: Intent?): Nothing? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With START_STICKY the system may restart the service with a null intent; then the first
        // queued background job is started again.
        if (intent == null) {
            backgroundJobs.firstOrNull()?.let { startBackgroundExport(it) }
            return super.onStartCommand(intent, flags, startId)
        }

        // Get broadcast extras
        val action = intent.getStringExtra(EXTRA_BROADCAST_ACTION)
        val permission = intent.getStringExtra(EXTRA_BROADCAST_PERMISSION)

        // Get state and make job
        val handler: StateHandler =
            try {
                // A missing extra gives -1; if the lookup finds nothing, the request ends without
                // queuing a job.
                val stateHandlerId = intent.getIntExtra(EXTRA_STATE_HANDLER_ID, -1)
                StateHandler.handlers[stateHandlerId]?.get() ?: throw StateHandler.StateHandlerNotFoundException()
            } catch (e: StateHandler.StateHandlerNotFoundException) {
                // State handler was already released
                return super.onStartCommand(intent, flags, startId)
            }

        // The broadcast action decides the mode: with an action the job is a background one.
        val job = JobInfo(handler, action, permission)

        if (job.isBackground) {
            // Background jobs are marked as exporting before they are queued, the same way
            // notifyBackgroundExportStarted does.
            handler[LayerListSettings::class].setSelectedLayer(null)
            val saveState = handler[EditorSaveState::class]
            saveState.isExporting = true
            saveState.notifyChanged("EditorSaveState.EXPORT_START", false)
            saveState.notifyChanged("EditorSaveState.EXPORT_START_IN_BACKGROUND", false)
        }
        // Counted before queuing, so the progress denominator already includes this job.
        totalJobsStarted++

        val performStart: Boolean = jobsLock.write {
            if (job.isBackground) {
                backgroundJobs.add(job)
            } else {
                foregroundJobs.add(job)
            }

            latestStartID = startId
            // Only a background job that is now alone in its list starts at once; any other waits
            // for notifyBackgroundExportDone. The value is ignored for foreground jobs.
            backgroundJobs.size == 1
        }

        if (job.isBackground) {
            if (performStart) {
                startBackgroundExport(job)
            }
        } else {
            handleForegroundJob(job)
        }

        return Service.START_STICKY
    }

    /**
     * Runs the runnable on the shared GLThread and creates that thread if none exists yet.
     */
    fun runWithGlContext(runnable: Runnable) {
        glInstance.value.queueRunnable(runnable)
    }

    /**
     * The lambda travels as the message obj with what 0; sendMessage returns false when the looper
     * is exiting, and the message is then dropped.
     */
    internal fun executeFromServiceThread(method: () -> Unit) {
        val msg = Message.obtain(handler, 0, 0, 0, method)

        if (!handler.sendMessage(msg)) {
            Log.w("RenderService", "Message lost")
        }
    }

    /**
     * Releases the wake lock if it is held.
     */
    private fun releaseWakeLock() {
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    /**
     * A background job takes a settings snapshot via createSettingsListDump() and later builds its own
     * StateHandler from it; a foreground job increments the handler's usage count and shares the
     * handler itself.
     */
    class JobInfo(stateHandler: StateHandler, action: String?, val broadcastPermission: String?) {
        val isBackground: Boolean = action != null
        val settingsHolder: StateAccess = if (isBackground) {
            stateHandler.createSettingsListDump()
        } else {
            stateHandler.usageCount.incrementAndGet()
            stateHandler
        }
        /**
         * Built on first access; for a SettingsList a new StateHandler is created with the app context,
         * and its load, show and save states are prepared before use.
         */
        private val stateHandlerLazy = lazy {
            val sHolder = settingsHolder
            when (sHolder) {
                is StateHandler -> sHolder
                else -> {
                    val list = (sHolder as SettingsList)
                    StateHandler(AppContext.getContext(), list.product, list).apply {
                        val loadState = this[LoadState::class]
                        loadState.loadSource()
                        this[EditorShowState::class].apply {
                            viewRect.set(0, 0, loadState.sourceSize.width, loadState.sourceSize.height)
                            notifyChanged("EditorShowState.CHANGE_SIZE")
                        }
                        val saveState = this[EditorSaveState::class]
                        saveState.resolveExportFormat()
                        saveState.isExporting = true
                    }
                }
            }
        }

        /**
         * Empty for foreground jobs; only background jobs put it on their result intents.
         */
        val action: String = action ?: ""
        /**
         * The initializer sees the constructor's handler, not the lazy property, so progress
         * always comes from the original StateHandler.
         */
        val progressState: ProgressState = stateHandler[ProgressState::class]

        val stateHandler: StateHandler
            get() = stateHandlerLazy.value
    }

    companion object {

        /**
         * Milliseconds, compared with differences of System.currentTimeMillis().
         */
        private const val PROGRESS_UPDATE_INTERVAL = 500

        @JvmField
        var NOTIFICATION_ID = 912371

        @JvmField
        var EXPORT_SERVICE_NAME = "Export RenderService Channel"

        @JvmField
        var createNotification: (NotificationCompat.Builder) -> NotificationCompat.Builder = { notification -> notification }

        /**
         * Maps 0..1 onto 0..100 with rounding, so 0.456 becomes 46.
         */
        @JvmField
        var updateNotification: ((NotificationCompat.Builder, Float) -> NotificationCompat.Builder)? = { builder: NotificationCompat.Builder, progress: Float ->
            builder.setProgress(
                100,
                (progress * 100).roundToInt(),
                false
            )
            builder
        }

        private const val EXTRA_STATE_HANDLER_ID = "STATE_HANDLER_ID"

        private const val EXTRA_BROADCAST_ACTION = "BROADCAST_ACTION"
        private const val EXTRA_BROADCAST_PERMISSION = "BROADCAST_PERMISSION"

        /**
         * The lock and both lists live in the companion object, so every service instance shares
         * them.
         */
        private val jobsLock = ReentrantReadWriteLock()

        private val backgroundJobs = ArrayList<JobInfo>()
        private val foregroundJobs = ArrayList<JobInfo>()

        /**
         * Hands the editor's export to the service: with a broadcast action it runs in the
         * background on its own copy of the settings, else the service shows the progress of the
         * editor's own export.
         */
        @JvmStatic
        fun exportWithStateHandler(context: Context, stateHandler: StateHandler, broadcastAction: String?, broadcastPermission: String?) {
            val intent = Intent(context, RenderService::class.java)
                .putExtra(EXTRA_STATE_HANDLER_ID, stateHandler.id)
                .putExtra(EXTRA_BROADCAST_ACTION, broadcastAction)
                .putExtra(EXTRA_BROADCAST_PERMISSION, broadcastPermission)
            ContextCompat.startForegroundService(context, intent)
        }

    }


}
