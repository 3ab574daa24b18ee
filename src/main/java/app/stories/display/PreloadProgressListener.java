/*
 * Watches cache-write progress for a video preload and cancels the worker's preload job once every
 * requested byte is cached.
 */
package app.stories.display;

import kotlinx.coroutines.Job;

import com.selrevel.refactor.stories.view.VideoPreloadWorker;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

public final class PreloadProgressListener implements CacheWriter.ProgressListener {
    public final VideoPreloadWorker worker;

    public PreloadProgressListener(VideoPreloadWorker videoPreloadWorker) {
        this.worker = videoPreloadWorker;
    }

    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        VideoPreloadWorker worker = this.worker;
        // Stop the preload job once the whole video is cached
        if (bytesCached * 100.0 / requestLength == 100.0) {
            Job job = worker.preloadJob;
            // preloadJob can be null when no job is held, and cancel(null) passes no cause.
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
