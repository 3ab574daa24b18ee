/*
 * Rewrites the path and announcement id of the asset row in announcement_assets_table whose
 * asset_id matches, inside a transaction. The method is synchronized on the class, so concurrent
 * updates run one at a time; it returns the number of rows changed, 0 when no row has that asset
 * id.
 */
package app.survey.announcement.task;

import android.content.ContentValues;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public abstract class AnnouncementAssets {

    public static synchronized long updateAsset(long annId, long assetId, String path) {
        long rowsAffected;
        SqlDatabase sqlDatabase = DatabaseManager.getInstance().openDatabase();
        sqlDatabase.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("asset_id", assetId);
        values.put("announcement_item_id", annId);
        values.put("asset_path", path);
        String selection = "asset_id=? ";
        String[] selectionArgs = new String[]{String.valueOf(assetId)};
        rowsAffected = sqlDatabase.update("announcement_assets_table", values, selection, selectionArgs);
        sqlDatabase.setTransactionSuccessful();
        sqlDatabase.endTransaction();
        return rowsAffected;
    }
}
