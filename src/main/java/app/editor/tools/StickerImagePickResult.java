/*
 * Handles the result of a content pick for the sticker tool. On RESULT_OK the returned URI is
 * classed as image, video or unknown; an image becomes a new ImageStickerAsset, which is added to
 * AssetConfig and as an item to UiConfigSticker, and then UploadedStickerApplier is posted to the
 * main thread with the panel and asset. Any other pick shows a long toast, and any other result
 * code does nothing.
 */
package app.editor.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selrevel.R;

import java.util.UUID;

import app.core.AppContext;
import app.helpers.common.AppHelpers;
import ly.img.android.SourceType;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.ui.activity.ImgLyActivity;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.panels.StickerToolPanel;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class StickerImagePickResult implements ImgLyActivity.c {
    public final StickerToolPanel panel;

    public StickerImagePickResult(StickerToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void a(int resultCode, Intent intent) {
        StickerToolPanel panel = this.panel;
        SourceType imageType = SourceType.IMAGE;
        if (resultCode == Activity.RESULT_OK) {
            Uri data = intent.getData();
            SourceType pickedType;
            if (data != null) {
                // Image is tried first, then video; a missing URI, or one whose size a() is true
                // for both, ends as UNKNOWN, and a video also gets the toast, because only IMAGE
                // goes on.
                if (!ImageSource.create(data).getSize().a()) {
                    pickedType = imageType;
                } else if (!VideoSource.create(data).getSize().a()) {
                    pickedType = SourceType.VIDEO;
                } else {
                    pickedType = SourceType.UNKNOWN;
                }
            } else {
                pickedType = SourceType.UNKNOWN;
            }
            // Only picked images become stickers; anything else shows a toast.
            if (pickedType == imageType) {
                ImageSource source = ImageSource.create(intent.getData());
                source.fixExifRotation();
                // The random suffix gives each upload a distinct id, for example imgly_upload_
                // followed by a 36-character UUID string.
                String assetId = AppHelpers.newStringBuilder("imgly_upload_").append(UUID.randomUUID().toString()).toString();
                ImageStickerAsset asset = new ImageStickerAsset(assetId, source, ImageStickerAsset.OPTION_MODE.NO_OPTIONS);
                asset.b_3 = true;
                StateHandler stateHandler = panel.getStateHandler();
                StateObservable assetObservable;
                // Each state lookup through k is made while holding the state handler's lock.
                synchronized (stateHandler) {
                    assetObservable = stateHandler.k(AssetConfig.class);
                }
                ((AssetConfig) assetObservable).X(asset);
                StateObservable stickerObservable;
                synchronized (stateHandler) {
                    stickerObservable = stateHandler.k(UiConfigSticker.class);
                }
                UiConfigSticker stickerConfig = (UiConfigSticker) stickerObservable;
                // The asset is added to AssetConfig before this item is built, and the applier is
                // posted only after both have been added.
                stickerConfig.X(new ImageStickerItem(asset.e(), "", asset.d));
                ThreadUtils.runOnMainThread(new UploadedStickerApplier(panel, asset));
            } else {
                Toast.makeText(AppContext.getContext(), R.string.imgly_unknown_source_from_gallery, Toast.LENGTH_LONG).show();
            }
        }
    }
}
