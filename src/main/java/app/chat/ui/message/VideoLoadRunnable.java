/*
 * First step of the video attachment chain: it downloads the message's video from its URL.
 * AssetDownloadCallback, VideoDownloadRunnable and ImageThumbnailCallback later reach the adapter
 * and holder through this object.
 */
package app.chat.ui.message;

import com.instabug.library.model.AssetEntity;

import sdk.app.chat.model.MessageAttachment;
import app.core.internal.storage.assets.AssetDownloader;

public class VideoLoadRunnable implements Runnable {
    public final MessageListAdapter adapter;
    public final MessageAttachment message;
    public final MessageViewHolder holder;

    public VideoLoadRunnable(MessageListAdapter adapter, MessageAttachment message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void run() {
        String attachmentPath = message.url;

        // A message without a url starts no download, so none of the later steps run.
        if (attachmentPath != null) {
            AssetEntity assetEntity = AssetDownloader.createAssetEntity(adapter.context, attachmentPath, AssetEntity.AssetType.VIDEO);

            AssetDownloader.downloadAssetEntity(assetEntity, new AssetDownloadCallback(this));

        }

    }

}
