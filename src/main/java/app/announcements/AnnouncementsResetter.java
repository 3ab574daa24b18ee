package app.announcements;

import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.common.models.g_2;
import com.instabug.survey.common.models.i;

import java.util.ArrayList;
import java.util.List;

import survey.db.HiltUtils;
import app.database.DatabaseCallback;
import app.survey.announcement.task.AnnouncementRepository;

/**
 * Resets the states of the stored announcements, keeping their target audiences.
 */
public final class AnnouncementsResetter implements DatabaseCallback<String> {
    /**
     * One shared instance serves every callback, since the class holds no fields.
     */
    public static final AnnouncementsResetter INSTANCE = new AnnouncementsResetter();

    @Override
    public final void onResult(String s) {
        List<Announcement> announcements = AnnouncementRepository.getAnnouncements();
        // Nothing is written when the repository returns an empty list.
        if (!announcements.isEmpty()) {
            // update the states with the new identity
            HiltUtils.applyKey(announcements, s);
            // Each announcement's old h.c must be read before h is replaced, or that object would
            // be lost.
            for (Announcement announcement : announcements) {
                // clear target audience
                g_2 targetAudience = announcement.h.c;
                targetAudience.d = new ArrayList<>();
                // clear state
                announcement.h = new i(0);
                // reset target audience
                announcement.h.c = targetAudience;
            }
            // A single batch write after the loop covers the whole list.
            AnnouncementRepository.updateAnnouncements(announcements);
        }
    }
}
