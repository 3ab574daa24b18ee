package app.announcements;

import android.content.ContentValues;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import app.media2.CoreUtils;
import app.db.DatabaseManager;

/**
 * Records that the chosen announcement is being shown (its shown time and already-shown flag), so
 * the targeting does not pick it again, and opens it in the AnnouncementActivity.
 */
public class AnnouncementShowEvent implements Runnable {
    public final AnnouncementManager manager;
    public final Announcement announcement;

    public AnnouncementShowEvent(AnnouncementManager manager, Announcement announcement) {
        this.manager = manager;
        this.announcement = announcement;
    }

    @Override
    public void run() {
        CoreUtils.logDebug("IBG-Surveys", "showing announcement: " + announcement);
        announcement.h.k = true;
        announcement.h.g = TimeUtils.currentTimeMillis() / 1000;
        // Only the shown state is written: the row's assets status may have changed since it was read.
        ContentValues values = new ContentValues();
        values.put("isAlreadyShown", 1);
        values.put("shown_at", announcement.h.g);
        DatabaseManager.getInstance().openDatabase().update("announcement_table", values, "announcement_id=? ",
                new String[]{String.valueOf(announcement.id)});
        manager.context.startActivity(AnnouncementActivity.createIntent(manager.context, announcement));
    }
}
