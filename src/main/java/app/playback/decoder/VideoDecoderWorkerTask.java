/*
 * Prepares a pool thread for one video decoder worker and then starts decoding on it. It names the
 * thread after the worker and registers the thread id in the scheduler's shared priorities map
 * under the worker id. It then picks a priority depending on whether this worker is the
 * scheduler's active one.
 */
package app.playback.decoder;

import android.os.Process;

import app.editor.state.VideoDecoderWorker;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDecoderWorkerTask implements Runnable {
    public final VideoDecoderWorker worker;
    public final WorkerScheduler scheduler;

    public VideoDecoderWorkerTask(VideoDecoderWorker videoDecoderWorker, WorkerScheduler workerScheduler) {
        this.worker = videoDecoderWorker;
        this.scheduler = workerScheduler;
    }

    @Override
    public final void run() {
        VideoDecoderWorker videoDecoderWorker = this.worker;
        WorkerScheduler workerScheduler = this.scheduler;
        Intrinsics.checkNotNullParameter(videoDecoderWorker, "$worker");
        Intrinsics.checkNotNullParameter(workerScheduler, "this$0");
        Thread currentThread = Thread.currentThread();
        StringBuilder nameBuilder = new StringBuilder("VideoDecoderWorker_thread_");
        nameBuilder.append(videoDecoderWorker.getWorkerId());
        // For worker id 3 the thread becomes VideoDecoderWorker_thread_3.
        currentThread.setName(nameBuilder.toString());
        workerScheduler.priorities.put(videoDecoderWorker.getWorkerId(), Process.myTid());
        // the active worker's thread runs with raised priority
        Process.setThreadPriority(videoDecoderWorker.getWorkerId() == workerScheduler.activeWorkerId.get() ? -15 : 0);
        // Decoding starts only after the priority is applied, so it runs at the chosen level from
        // the start.
        videoDecoderWorker.startDecoding();
    }
}
