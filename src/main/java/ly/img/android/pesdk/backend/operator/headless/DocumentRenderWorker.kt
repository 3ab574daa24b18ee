/*
 * Runs a saved editor document through the headless renderer as a WorkManager foreground job. The
 * constructor rebuilds the settings from a byte array in the input data. doWork then checks the
 * Uri-permission flag and promotes the worker to the foreground. Under a process-wide fair lock,
 * it feeds render steps to the shared queue until the job finishes, the worker is stopped or a
 * step throws. Progress flows from the job to both WorkManager progress data and the ongoing
 * notification built in getForegroundInfo, which must run first for notification updates to
 * appear. Every result carries the input data plus a result Uri or an error log.
 */
package ly.img.android.pesdk.backend.operator.headless

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.impl.foreground.SystemForegroundService
import com.selrevel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.manager.IDocumentSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.roundToInt

class DocumentRenderWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    companion object {
        /**
         * Fair lock, so workers waiting to render acquire it in arrival order; only one worker in
         * the process renders at a time.
         */
        private val rendererLock = ReentrantLock(true)
        private const val notificationId = 82413123
        private const val channelName = "RenderWorker Channel"

        /**
         * Applied to the notification builder before the foreground notification is built.
         * @suppress
         */
        val createNotificationFunction: (NotificationCompat.Builder) -> NotificationCompat.Builder
        /**
         * Applies the render progress to the notification builder.
         * @suppress
         */
        val updateNotificationFunction: (NotificationCompat.Builder, progress: Float) -> NotificationCompat.Builder

        init {
            // Identity by default: the builder is returned unchanged.
            createNotificationFunction = {
                it
            }
            // Maps progress in 0..1 onto a determinate bar of 1000 steps; for example, 0.4567
            // becomes 457 of 1000.
            updateNotificationFunction = { notificationBuilder, progress ->
                notificationBuilder.setProgress(1000, (progress * 1000).roundToInt(), false)
                notificationBuilder
            }
        }
    }

    private val rendererQueue = HeadlessRendererQueue.instance.value
    private val settings: IDocumentSettings
    /**
     * Job id -1 with the decoded settings; its progress is read during rendering and its state
     * handler afterwards.
     */
    private val renderJob: JobImp<IDocumentSettings>
    private val notificationManager: NotificationManagerCompat
    /**
     * Progress updates are launched on the main dispatcher so they run outside the render loop.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set by getForegroundInfo; while it is null, updateProgress only publishes progress data.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    init {
        // Work Data stores byte arrays as arrays of boxed Byte, so the value is checked and copied
        // into a ByteArray; a missing or differently typed value yields null, and the !! below
        // makes construction throw.
        settings = inputData.keyValueMap["DocumentSettings"]?.let {
            if (it !is Array<*> || !it.isArrayOf<Byte>()) null else ByteArray(it.size) { pos -> it[pos] as Byte }
        }?.let { bytes ->
            val parcel = Parcel.obtain()
            try {
                // The bytes must be a marshalled Parcel; the position is reset to 0 so reading
                // starts at the first byte.
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                // SettingsList's class loader is passed so the concrete parcelable classes can be
                // resolved.
                parcel.readParcelable<IDocumentSettings>(SettingsList::class.java.classLoader!!)
            } finally {
                // Recycled in finally so the pooled Parcel is returned even when reading fails.
                parcel.recycle()
            }
        }!!
        renderJob = JobImp<IDocumentSettings>(
            -1,
            settings
        )
        notificationManager = NotificationManagerCompat.from(appContext)
    }

    override suspend fun doWork(): Result {
        // Checked before going foreground: without saved Uri permissions the worker fails
        // immediately, returning the input data plus an ErrorLog.
        if (!settings.isSaveUriPermissions) {
            Log.e(
                "DocumentRenderWorker",
                "To use this feature, you need to set SettingsList.saveUriPermissions = true, before passing the SettingsList to the Editor."
            )
            return Result.failure(
                Data.Builder()
                    .putAll(inputData.keyValueMap)
                    .putString(
                        "ErrorLog",
                        "To use this feature, you need to set SettingsList.saveUriPermissions = true, before passing the SettingsList to the Editor."
                    )
                    .build()
            )
        }

        // Foreground promotion happens before waiting on the lock, so a queued worker already
        // shows its notification.
        setForeground(getForegroundInfo())
        rendererLock.withLock {
            // Increments the render thread's job counter; the finally block decrements it on every
            // exit path and destroys the render thread once no job remains.
            rendererQueue.jobsStarted.getAndIncrement()
            return try {
                // Captured by the step lambda to hand a step's exception back to this method.
                var exception: Throwable? = null
                // Render step by step until the job is done, the worker is stopped or a step fails
                while (rendererQueue.renderThread.value.runOnGlThread<Boolean?> {
                        try {
                            // One render step per queued call; processJob returning true means
                            // more steps remain, and a stopped worker ends the loop without error.
                            !isStopped && renderJob.processJob()
                        } catch (e: Throwable) {
                            exception = e
                            // Returning false ends the loop, and the stored exception selects the
                            // failure branch below; a null result from queue also ends it, since
                            // the loop compares with true.
                            false
                        }
                    } == true
                ) {
                    // Progress is pushed once per step through a new coroutine on the main
                    // dispatcher.
                    Thread.sleep(1L)
                    coroutineScope.launch { updateProgress() }
                }

                if (exception == null) {
                    // Success copies all input entries and adds ResultUri as read from
                    // EditorSaveState.
                    Result.success(
                        Data.Builder()
                            .putAll(inputData.keyValueMap)
                            .putString(
                                "ResultUri",
                                renderJob.stateHandler[EditorSaveState::class].outputUri.toString()
                            )
                            .build()
                    )
                } else {
                    exception!!.printStackTrace()
                    // A failed step still reports ResultUri alongside the exception's message.
                    Result.failure(
                        Data.Builder()
                            .putAll(inputData.keyValueMap)
                            .putString("ErrorLog", exception!!.localizedMessage)
                            .putString(
                                "ResultUri",
                                renderJob.stateHandler[EditorSaveState::class].outputUri.toString()
                            )
                            .build()
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Reached when anything else in the block throws; in this case no ResultUri is
                // added.
                Result.failure(
                    Data.Builder()
                        .putAll(inputData.keyValueMap)
                        .putString("ErrorLog", e.localizedMessage)
                        .build()
                )
            } finally {
                if (rendererQueue.jobsStarted.decrementAndGet() <= 0) {
                    rendererQueue.renderThread.destroy()
                }
                // Settings are released on every exit from the locked block, whether rendering
                // succeeded or failed.
                settings.release()
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val contentTitle = applicationContext.getString(R.string.imgly_worker_notification_title)
        val cancel = applicationContext.getString(R.string.imgly_worker_notification_cancel)
        val id = id.toString()
        // Targets WorkManager's SystemForegroundService, carrying this worker's id both as a
        // workspec Uri and as an extra.
        val intent = Intent(applicationContext, SystemForegroundService::class.java).apply {
            action = "ACTION_CANCEL_WORK"
            data = Uri.parse("workspec://$id")
            putExtra("KEY_WORKSPEC_ID", id)
        }
        // This PendingIntent can be used to cancel the worker
        val cancelIntent = PendingIntent.getService(
            applicationContext,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and later require an explicit mutability flag on PendingIntents.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        // Notification channels exist only from Android 8; creating a channel that already exists
        // leaves it in place, so this runs safely on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelName,
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            applicationContext.getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(
                    notificationChannel
                )
        }

        // Starts as an indeterminate, ongoing, silent notification with a cancel action, then
        // passes through createNotificationFunction.
        val notificationBuilder = createNotificationFunction(
            NotificationCompat.Builder(applicationContext, channelName)
                .setContentTitle(contentTitle)
                .setSmallIcon(R.drawable.imgly_headless_processing_icon)
                .setTicker(contentTitle)
                .setSound(null)
                .setOngoing(true)
                .setProgress(0, 0, true)
                // Add the cancel action to the notification which can
                // be used to cancel the worker
                .addAction(android.R.drawable.ic_delete, cancel, cancelIntent)
        ).also {
            // The local is not yet in scope inside also, so this assigns the builder to the
            // property, while the local ends up holding the built Notification.
            notificationBuilder = it
        }.build()

        // Creates an ForegroundInfo instance which can be used to update the
        // ongoing notification.
        // Subsequent updates can also be send like: setForeground(info)
        return ForegroundInfo(notificationId, notificationBuilder, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
    }

    private suspend fun updateProgress() {
        // Read once so the WorkManager progress and the notification show the same value.
        val progress = renderJob.progress
        setProgress(
            Data.Builder()
                .putFloat("Progress", progress)
                .build()
        )

        // Re-posts under the same notificationId so the foreground notification is replaced rather
        // than duplicated.
        notificationBuilder?.let {
            // This can be used just to update the notification instead of setForeground()
            notificationManager.notify(
                notificationId,
                updateNotificationFunction(it, progress)
                    .build()
            )
        }
    }
}
