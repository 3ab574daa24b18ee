/*
 * Receives the result of a video attachment download started by VideoLoadRunnable. A failure is
 * only logged, while a finished asset is wrapped in a VideoDownloadRunnable that updates the row.
 */
package app.chat.ui.message;

import com.instabug.library.model.AssetEntity;

import app.core.internal.storage.assets.AssetDownloader;
import app.media2.CoreUtils;
import threading.BackgroundExecutor;

public class AssetDownloadCallback implements AssetDownloader.AssetDownloadListener {
    public final VideoLoadRunnable owner;

    public AssetDownloadCallback(VideoLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAssetError(Throwable th) {
        CoreUtils.logErrorWithThrowable("IBG-BR", "Asset Entity downloading got error: ", th);
    }

    @Override
    public void onAssetDownloaded(AssetEntity assetEntity) {
        CoreUtils.logVerbose("IBG-BR", "Asset Entity download succeeded: ");

        // The row's view updates are queued to the main thread instead of being done inside this
        // callback.
        BackgroundExecutor.runOnMainThread(new VideoDownloadRunnable(this, assetEntity));

    }
}
