/*
 * Starts loading an image asset from path for one ImageView. The result passes through
 * BitmapReadyListener and BitmapSetRunnable, which read view, adapter and scrollToEnd back from
 * this object.
 */
package app.chat.ui.message;

import android.widget.ImageView;

import com.instabug.library.model.AssetEntity;

import app.capture.util.SdkUtils;

public class ImageLoadRunnable implements Runnable {
    public final MessageListAdapter adapter;
    public final String path;
    public final ImageView view;
    /**
     * When true, showing this image may also scroll the list to its last row.
     */
    public final boolean scrollToEnd;

    public ImageLoadRunnable(MessageListAdapter adapter, String path, ImageView view, boolean scrollToEnd) {
        this.adapter = adapter;
        this.path = path;
        this.view = view;
        this.scrollToEnd = scrollToEnd;
    }

    @Override
    public void run() {
        SdkUtils.loadAssetBitmap(adapter.context, path, AssetEntity.AssetType.IMAGE, new BitmapReadyListener(this));
    }
}
