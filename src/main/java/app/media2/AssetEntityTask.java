/*
 * Runnable that AssetBitmapCallback posts to BackgroundExecutor when a download finishes on the
 * main thread; it loads the asset's bitmap and reports to that callback's OnBitmapReady listener.
 */
package app.media2;

import app.capture.util.SdkUtils;

import com.instabug.library.model.AssetEntity;

public class AssetEntityTask implements Runnable {

    public final AssetBitmapCallback callback;
    public final AssetEntity entity;

    public AssetEntityTask(AssetBitmapCallback callback, AssetEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
        SdkUtils.loadAssetBitmap(entity, callback.readyCallback);
    }
}
