package com.selrevel.refactor.stories.view

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.stories.display.PreloadProgressListener
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Writes the video story at "video_url" into the app's video cache, where the story player reads
 * it from; PreloadProgressListener ends the job once the whole video is cached.
 */
class VideoPreloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @JvmField
    var preloadJob: Job? = null

    override suspend fun doWork(): Result {
        val url = inputData.getString("video_url") ?: return Result.failure()
        val dataSource = CacheDataSource.Factory()
            .setCache(ApplicationState.downloadCache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
            .createDataSource()
        val writer = CacheWriter(dataSource, DataSpec(Uri.parse(url)), null, PreloadProgressListener(this))
        coroutineScope {
            preloadJob = launch(Dispatchers.IO) { writer.cache() }
        }
        return Result.success()
    }
}
