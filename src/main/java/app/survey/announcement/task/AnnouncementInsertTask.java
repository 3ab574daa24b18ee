/*
 * Runnable that writes one announcement to announcement_table, with its assets and options when
 * the flags allow, inside one transaction. The work holds the AnnouncementRepository.class lock,
 * so it cannot interleave with other code that locks the same class. Failures are reported as
 * non-fatal under the IBG-Surveys tag instead of being thrown, and the transaction is ended in
 * finally whether or not it was marked successful.
 */
package app.survey.announcement.task;

import app.capture.util.SdkUtils;
import app.media2.CoreUtils;
import com.instabug.survey.announcements.models.Announcement;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class AnnouncementInsertTask implements Runnable {

    public final Announcement announcement;
    public final boolean persistAssets;
    public final boolean persistOptions;

    public AnnouncementInsertTask(Announcement announcement,
                                  boolean persistAssets,
                                  boolean persistOptions) {
        this.announcement = announcement;
        this.persistAssets = persistAssets;
        this.persistOptions = persistOptions;
    }

    @Override
    public void run() {
        // The flags given at construction pass straight through.
        insertInDataBase(announcement, persistAssets, persistOptions);
    }

    private void insertInDataBase(Announcement announcement,
                                  boolean persistAssets,
                                  boolean persistOptions) {
        synchronized (AnnouncementRepository.class) {
            SqlDatabase sqlDatabase = DatabaseManager.getInstance().openDatabase();
            try {
                sqlDatabase.beginTransaction();
                long id = sqlDatabase.insert("announcement_table",
                        null,
                        AnnouncementRepository.toContentValues(announcement));
                if (id == -1) {
                    if (persistAssets) {
                        AnnouncementRepository.insertAssets(sqlDatabase, announcement);
                    }
                    if (persistOptions) {
                        AnnouncementRepository.insertOptions(sqlDatabase, announcement);
                    }
                }
                // Reached only if every insert returned; any exception skips marking the
                // transaction successful.
                sqlDatabase.setTransactionSuccessful();
                // This log prints before finally ends the transaction.
                CoreUtils.logDebug("IBG-Surveys", "Announcement with id: " +
                        announcement.id + " has been added to DB");
            } catch (Exception | OutOfMemoryError e) {
                // OutOfMemoryError is caught along with Exception, so neither escapes run; both
                // are only reported with their message.
                SdkUtils.reportNonFatal(e, "announcement insertion failed due to " + e.getMessage(),
                        "IBG-Surveys");
            } finally {
                sqlDatabase.endTransaction();
            }
        }
    }
}
