/*
 * Receives the outcome of an asset download and turns it into a bitmap for the stored
 * OnBitmapReady callback. On success the bitmap is loaded through SdkUtils.loadAssetBitmap, always
 * off the main thread; on failure the error is logged and the callback is told the load failed.
 */
package app.media2;

import android.os.Looper;

import app.capture.util.SdkUtils;
import app.core.internal.storage.assets.AssetDownloader;
import threading.BackgroundExecutor;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.BitmapUtils;

public class AssetBitmapCallback implements AssetDownloader.AssetDownloadListener {
    public final BitmapUtils.OnBitmapReady readyCallback;

    public AssetBitmapCallback(BitmapUtils.OnBitmapReady readyCallback) {
        this.readyCallback = readyCallback;
    }

    @Override
    public void onAssetDownloaded(AssetEntity assetEntity) {
        CoreUtils.logDebug("IBG-Core", new StringBuilder("Asset Entity downloaded: ").append(assetEntity.file.getPath()).toString());
        // Already on a background thread the bitmap loads inline; on the main thread the load is
        // handed to BackgroundExecutor through AssetEntityTask.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            SdkUtils.loadAssetBitmap(assetEntity, this.readyCallback);
        } else {
            BackgroundExecutor.execute(new AssetEntityTask(this, assetEntity));
        }
    }

    @Override
    public void onAssetError(Throwable th) {
        CoreUtils.logErrorWithThrowable("IBG-Core", "Asset Entity downloading got error", th);
        this.readyCallback.onBitmapFailedToLoad();
    }
}
