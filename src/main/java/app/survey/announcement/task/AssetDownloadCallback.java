/*
 * Connects an asset download to an RxJava emitter. A successful download becomes an AssetSaver,
 * which is queued on the shared TaskManager. That saver stores the asset and then signals the
 * emitter. A failed download is passed to the emitter as an error.
 */
package app.survey.announcement.task;

import com.instabug.library.model.AssetEntity;

import io.reactivex.ObservableEmitter;

import app.tasks.TaskManager;
import app.core.internal.storage.assets.AssetDownloader;
import app.media2.CoreUtils;

public class AssetDownloadCallback implements AssetDownloader.AssetDownloadListener {

    public final AssetFetcher request;
    public final ObservableEmitter emitter;

    public AssetDownloadCallback(AssetFetcher request, ObservableEmitter emitter) {
        this.request = request;
        this.emitter = emitter;
    }

    @Override
    public void onAssetDownloaded(AssetEntity asset) {
        AssetSaver saver = new AssetSaver(this, asset);
        TaskManager taskManager = TaskManager.getInstance();
        // The saver is added to the shared task list before execute() is called, so that run sees
        // the new task.
        taskManager.tasks.add(saver::run);
        taskManager.execute();
    }

    @Override
    public void onAssetError(Throwable e) {
        // Once the emitter is disposed, onError is no longer delivered to the subscriber, so the
        // failure is only logged.
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        } else {
            CoreUtils.logError("IBG-Surveys", "Assets Request got error: " + e);
        }
    }
}
