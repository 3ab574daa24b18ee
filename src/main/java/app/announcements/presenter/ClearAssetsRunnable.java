/*
 * Background step queued after an announcement is shown. When the announcement's c_3 equals 100,
 * it empties the stored asset table inside one transaction. It then triggers submission and clears
 * the view's loading state.
 */
package app.announcements.presenter;

import app.survey.announcement.task.AnnouncementAssets;
import survey.announcement.submit.AnnouncementSubmitter;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

import com.instabug.survey.announcements.models.Announcement;

public class ClearAssetsRunnable implements Runnable {
    public final Announcement announcement;
    public final AnnouncementView view;

    public ClearAssetsRunnable(Announcement announcement, AnnouncementView view) {
        this.announcement = announcement;
        this.view = view;
    }

    @Override
    public void run() {
        if (announcement.c_3 == 100) {
            // removes every stored announcement asset
            synchronized (AnnouncementAssets.class) {
                SqlDatabase database = DatabaseManager.getInstance().openDatabase();
                try {
                    database.beginTransaction();
                    database.delete("announcement_assets_table", null, null);
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction sits in finally, so the transaction is closed even when
                    // delete throws.
                    database.endTransaction();
                    synchronized (database) {}
                }
            }
        }
        // Submission runs for every announcement, whether or not assets were cleared, and
        // setLoading(false) runs afterwards on this runnable's thread.
        AnnouncementSubmitter.getInstance().submit();
        view.setLoading(false);
    }
}
