/*
 * Acts as the subscribe body of an Observable that downloads an announcement's asset. On
 * subscription it builds an image AssetEntity from announcement.d and the current context, then
 * starts the download. The download reports to an AssetDownloadCallback holding this fetcher and
 * the emitter, and that callback leads on to AssetSaver.
 */
package app.survey.announcement.task;

import com.instabug.library.model.AssetEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.core.ContextProvider2;
import app.core.internal.storage.assets.AssetDownloader;

public class AssetFetcher implements ObservableOnSubscribe {

    public final com.instabug.survey.announcements.models.e announcement;
    public final long announcementId;

    public AssetFetcher(com.instabug.survey.announcements.models.e announcement, long announcementId) {
        this.announcement = announcement;
        this.announcementId = announcementId;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // With no context, no download starts and the emitter receives no signal at all.
        if (ContextProvider2.getContext() == null) {
            return;
        }

        // Download the image asset, if there is one
        if (announcement.d != null) {
            final AssetEntity assetEntity = AssetDownloader.createAssetEntity(ContextProvider2.getContext(), announcement.d, AssetEntity.AssetType.IMAGE);
            // subscribe emits nothing itself; every signal to the emitter comes through the
            // callback.
            AssetDownloader.downloadAssetEntity(assetEntity, new AssetDownloadCallback(this, emitter));
        }
    }
}
