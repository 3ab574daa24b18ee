/*
 * Reloads the stored announcements, looks up a state for each one using this device's UUID,
 * attaches any state found to its announcement, and hands the announcements that got a state to a
 * background task that writes them back through the repository. Nothing is scheduled when the
 * repository returns an empty list.
 */
package app.announcements;

import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.common.models.i;

import java.util.ArrayList;
import java.util.List;

import app.sdk.survey.common.SurveyUtils;
import app.survey.announcement.task.AnnouncementListUpdateTask;
import app.survey.announcement.task.AnnouncementRepository;
import com.instabug.library.user.DeviceInfo;
import threading.BackgroundExecutor;

public final class AnnouncementFilterTask implements Runnable {

    public final AnnouncementManager fetcher;

    public AnnouncementFilterTask(AnnouncementManager fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void run() {
        List<Announcement> announcements = AnnouncementRepository.getAnnouncements();
        if (!announcements.isEmpty()) {
            // The UUID is read once and reused for every announcement's lookup.
            String uuid = DeviceInfo.getUuid();
            List<Announcement> filteredAnnouncements = new ArrayList<>();
            // keep the announcements that resolve a state for this user
            for (Announcement announcement : announcements) {
                i state = SurveyUtils.getAnnouncementState(announcement.id, uuid, 1);
                // A null state drops the announcement, so it is neither changed nor written back.
                if (state != null) {
                    announcement.h = state;
                    filteredAnnouncements.add(announcement);
                }
            }
            if (!announcements.isEmpty()) {
                // The write is queued rather than run here, so run returns before the repository
                // is updated.
                BackgroundExecutor.execute(new AnnouncementListUpdateTask(filteredAnnouncements));
            }
        }
    }
}
