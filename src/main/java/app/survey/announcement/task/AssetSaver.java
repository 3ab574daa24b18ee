/*
 * Stores a downloaded asset as a row linking announcementId, announcement.a and the file path,
 * then emits the asset and completes the emitter. The write runs in a transaction while holding
 * the AnnouncementAssets class lock.
 */
package app.survey.announcement.task;

import android.content.ContentValues;

import com.instabug.library.model.AssetEntity;

import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class AssetSaver implements Runnable {

    public final AssetDownloadCallback callback;
    public final AssetEntity asset;

    public AssetSaver(AssetDownloadCallback callback, AssetEntity asset) {
        this.callback = callback;
        this.asset = asset;
    }

    @Override
    public void run() {
        AssetFetcher assetFetcher = callback.request;
        long announcementId = assetFetcher.announcementId;
        // The asset_id column takes announcement.a from the fetcher, not a value read from the
        // downloaded asset.
        long assetId = assetFetcher.announcement.a;
        String imagePath = asset.file.getPath();

        // Locking on AnnouncementAssets.class serialises this write with any other code that
        // synchronises on that class.
        synchronized (AnnouncementAssets.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            database.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("asset_id", Long.valueOf(assetId));
            values.put("announcement_item_id", Long.valueOf(announcementId));
            values.put("asset_path", imagePath);
            // Fall back when the insert fails
            if (database.insert("announcement_assets_table", null, values) == -1L) {
                AnnouncementAssets.updateAsset(announcementId, assetId, imagePath);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            synchronized (database) {}
        }

        // Emission happens after the lock is released, so downstream observers never run while
        // holding it.
        callback.emitter.onNext(asset);
        callback.emitter.onComplete();
    }
}
